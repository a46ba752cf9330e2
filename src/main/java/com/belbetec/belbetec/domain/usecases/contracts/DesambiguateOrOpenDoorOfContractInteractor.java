/*
 * Picks the door to open for a contract, on the background thread. getDoorsOfType fetches the
 * contract's doors and filters them by the requested type, run branches on how many remain, and
 * openDoor sends the opening. Both helpers turn a RepositoryError into a DomainError, so run needs
 * a single catch that posts openDoorError for any failure, including the case of no door.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Looks up the doors of the requested type that the contract may open. With a single door it
 * reports that the opening starts and opens it; with several it hands them over for the user to
 * choose; with none it fails.
 */
public class DesambiguateOrOpenDoorOfContractInteractor extends BaseInteractor
        implements DesambiguateOrOpenDoorOfContractUseCase {

    private static final String PARAM_TYPE = "PARAM_TYPE";
    private static final String PARAM_CONTRACT = "PARAM_CONTRACT";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public DesambiguateOrOpenDoorOfContractInteractor(MainThread mainThread, Executor executor,
                                                      ContractsRepository contractsRepository,
                                                      Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(OpenContractType type, ParkingContract contract, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_TYPE, type);
        params.put(PARAM_CONTRACT, contract);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        OpenContractType type = (OpenContractType) params.get(PARAM_TYPE);
        ParkingContract contract = (ParkingContract) params.get(PARAM_CONTRACT);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            List<Door> doors = getDoorsOfType(contract, type);
            // No matching door, or a null list from the repository, ends here with an UNKNOWN
            // error, which the catch below posts as openDoorError.
            if (doors.isEmpty()) {
                throw new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN);
            }
            // With two or more doors nothing is opened; the whole filtered list goes to the
            // callback so the user can pick one.
            if (doors.size() > 1) {
                getMainThread().post(() -> callback.needsDesambiguation(doors));
                return;
            }
            // This is posted before the blocking openDoor call so the screen can show that opening
            // has begun; if the call then fails, openDoorError is posted instead of openOk.
            getMainThread().post(() -> callback.desambiguateDoneAndStartTryOpen());
            // doors.get(0) is the only element here, since the sizes 0 and above 1 have already
            // returned or thrown.
            openDoor(contract, doors.get(0));
            getMainThread().post(() -> callback.openOk());
        } catch (DomainError error) {
            getMainThread().post(() -> callback.openDoorError(error));
        }
    }

    /**
     * Keeps the doors whose type has the same name as the requested one.
     */
    private List<Door> getDoorsOfType(ParkingContract contract, OpenContractType type) throws DomainError {
        List<Door> doors;
        try {
            doors = contractsRepository.getDoorsOfContract(contract, identity.getIdentity().getAccessToken());
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
        List<Door> doorsOfType = new ArrayList<>();
        // A null list from the repository is treated like an empty one.
        if (doors != null) {
            for (Door door : doors) {
                // Types are compared by name(), so a door matches when its type's constant name
                // equals the requested OpenContractType's name; a door with no type never matches.
                if (door.getType() != null && door.getType().name().equals(type.name())) {
                    doorsOfType.add(door);
                }
            }
        }
        return doorsOfType;
    }

    private void openDoor(ParkingContract contract, Door door) throws DomainError {
        try {
            // The door's id from the filtered list is sent together with the contract and the
            // access token.
            contractsRepository.openDoor(contract, door.getIdd(), identity.getIdentity().getAccessToken());
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
    }
}
