/*
 * Every call goes to the server through ApiDataSource, and any ApiDataSourceError is turned into a
 * RepositoryError by RepositoryErrorFactory. The key chain keeps the device copy of the contracts,
 * the door accesses made offline and the park notes. Calls that change a booking or contract fetch
 * the contract list again afterwards, so the stored copy follows the server. Opening a door
 * offline stores a NewAccess and asks the scheduler to send it later. Park notes live only on the
 * device.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.SimpleApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.BookingAvailabilityForUpdateDates;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.entities.NewAccess;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.services.sendsavedaccess.SendSavedAccessesScheduler;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Contracts are created and doors opened on the server. A new rotation is also added to the
 * contracts stored on the device.
 */
public class ContractsRepositoryImpl implements ContractsRepository {

    private final ApiDataSource apiDataSource;
    /**
     * Device store shared by the contract list, the pending accesses and the park notes.
     */
    private final KeyChainDataSource keyChainDataSource;
    /**
     * Asked to run the sending of saved accesses once openDoor has stored one offline.
     */
    private final SendSavedAccessesScheduler sendSavedAccessesScheduler;

    @Inject
    public ContractsRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource,
                                   SendSavedAccessesScheduler sendSavedAccessesScheduler) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.sendSavedAccessesScheduler = sendSavedAccessesScheduler;
    }

    @Override
    public LocalRotation createRotation(Long walletId, Long vehicleId, Long parkingId, String accessToken) throws RepositoryError {
        try {
            LocalRotation rotation = apiDataSource.createRotation(walletId, vehicleId, parkingId, accessToken);
            // A null answer is reported as UNKNOWN, so callers always get a non-null rotation.
            if (rotation == null) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                // The server already created the rotation, so a local storage failure must not
                // turn the success into an error.
                keyChainDataSource.saveContract(rotation);
            } catch (KeyChainDataSourceError ignored) {
                // The next contracts refresh brings it.
            }
            return rotation;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<Door> getDoorsOfContract(ParkingContract contract, String accessToken) throws RepositoryError {
        try {
            // contractPath picks the API collection; a contract of another kind fails with
            // NOT_VALID_CONTRACT before any request is made.
            return apiDataSource.getDoorsOfContract(contractPath(contract), contract.getIdd(), accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Without network, a parking whose gates open over Bluetooth still opens: the access is kept on
     * the device and sent once the phone is online.
     */
    @Override
    public void openDoor(ParkingContract contract, Long doorId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.openDoor(contractPath(contract), contract.getIdd(), doorId, accessToken);
        } catch (ApiDataSourceError error) {
            // Only a network failure counts as offline; a refusal from the server is always passed
            // on.
            boolean offline = error instanceof SimpleApiDataSourceError
                    && ((SimpleApiDataSourceError) error).getKind() == SimpleApiDataSourceError.Kind.NETWORK;
            // Example: a NETWORK error at a parking without Bluetooth aperture, or a contract with
            // no parking, is rethrown as usual. Only a Bluetooth parking goes on to store the
            // access.
            if (!offline || contract.getParking() == null || !contract.getParking().hasBluetoothAperture()) {
                throw RepositoryErrorFactory.create(error);
            }
            try {
                // The access records the door, the contract's local id and the current time;
                // AccessRepositoryImpl.sendSavedAcess later reads accesses from the key chain and
                // clears them.
                keyChainDataSource.saveAccess(new NewAccess(doorId, contract.getLocalIdd(), new Date()));
            } catch (KeyChainDataSourceError notSaved) {
                // If the access cannot be stored, the original network error is reported, so the
                // caller does not treat the door as opened.
                throw RepositoryErrorFactory.create(error);
            }
            // Sending is scheduled only after the access is stored; the method then returns
            // normally.
            sendSavedAccessesScheduler.schedule();
        }
    }

    @Override
    public void cancelContract(ParkingContract contract, String accessToken) throws RepositoryError {
        try {
            apiDataSource.cancelContract(contractPath(contract), contract.getIdd(), accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<Contract> getMyContracts(String accessToken) throws RepositoryError {
        try {
            List<Contract> contracts = apiDataSource.getMyContracts(accessToken);
            try {
                // The list just fetched is stored before it is returned, so the offline screens
                // read the same contracts.
                keyChainDataSource.saveMyContracts(contracts);
            } catch (KeyChainDataSourceError ignored) {
                // The screens that read the stored copy see the previous one.
            }
            return contracts;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * After each change the stored contracts are refreshed, so that the detail screens show it.
     */
    @Override
    public void extendBooking(Booking booking, Date endDate, String accessToken) throws RepositoryError {
        try {
            // Bookings are addressed by their own id here, without contractPath.
            apiDataSource.extendBooking(booking.getIdd(), endDate, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
        // Reached only when the extension succeeded, because every API failure has already thrown.
        refreshStoredContracts(accessToken);
    }

    @Override
    public BookingAvailabilityForUpdateDates getBookingAvailabilityForUpdateDates(Booking booking, Date startDate, Date endDate,
                                                                                  String accessToken) throws RepositoryError {
        try {
            // This is only a quote, so nothing is changed and no refresh follows.
            return apiDataSource.getBookingAvailabilityForUpdateDates(booking.getIdd(), startDate, endDate, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void updateBookingDates(Booking booking, Date startDate, Date endDate, String accessToken) throws RepositoryError {
        try {
            apiDataSource.updateBookingDates(booking.getIdd(), startDate, endDate, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
        // The new dates reach the stored contracts the same way as an extension.
        refreshStoredContracts(accessToken);
    }

    @Override
    public void changeVehicle(ParkingContract contract, Long vehicleId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.changeVehicleOfContract(contractPath(contract), contract.getIdd(), vehicleId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
        // The vehicle change goes through contractPath, so only the four known contract kinds are
        // accepted.
        refreshStoredContracts(accessToken);
    }

    /**
     * The change is already made on the server, so a failed refresh is not reported: the next
     * contracts refresh brings it.
     */
    private void refreshStoredContracts(String accessToken) {
        try {
            // The returned list is dropped; the call is made for the key chain save inside
            // getMyContracts.
            getMyContracts(accessToken);
        } catch (RepositoryError ignored) {
        }
    }

    /**
     * The API collection of each kind of parking contract.
     */
    private String contractPath(ParkingContract contract) throws RepositoryError {
        // Each kind maps to a fixed collection name, and the first matching check wins.
        if (contract instanceof Rotation) {
            return "rotations";
        }
        if (contract instanceof Booking) {
            return "bookings";
        }
        if (contract instanceof SeasonTicketParkingContract) {
            return "season-ticket-contracts";
        }
        if (contract instanceof BookedParkingPass) {
            return "booked-parking-passes";
        }
        throw new SimpleRepositoryError(SimpleRepositoryError.Kind.NOT_VALID_CONTRACT);
    }

    @Override
    public ParkingContractParkInfo getParkingContractParkInfo(String parkingContractId) throws RepositoryError {
        List<ParkingContractParkInfo> parkInfoList;
        try {
            // A storage error is read as "nothing stored" and gives null rather than an error.
            parkInfoList = keyChainDataSource.getParkingContractsParkInfoList(new NotNullCriteria());
        } catch (KeyChainDataSourceError nothingStored) {
            return null;
        }
        // A null id can match nothing, so it returns null before the search.
        if (parkInfoList == null || parkingContractId == null) {
            return null;
        }
        for (ParkingContractParkInfo parkInfo : parkInfoList) {
            // The search is linear and the first note whose id equals the given one is returned,
            // so a duplicate id after it is never seen.
            if (parkInfo != null && parkingContractId.equals(parkInfo.getIdd())) {
                return parkInfo;
            }
        }
        return null;
    }

    @Override
    public void saveParkingContractParkInfo(ParkingContractParkInfo parkingContractParkInfo) throws RepositoryError {
        // Blank counts as empty: a description of spaces and no photo path deletes the note by id,
        // while a description such as "Level -2" saves it.
        boolean empty = isEmpty(parkingContractParkInfo.getDescription()) && isEmpty(parkingContractParkInfo.getPhotoPath());
        try {
            if (empty) {
                keyChainDataSource.deleteParkingContractParkInfo(parkingContractParkInfo.getIdd());
            } else {
                keyChainDataSource.saveParkingContractParkInfo(parkingContractParkInfo);
            }
        } catch (KeyChainDataSourceError error) {
            // Storage failures are reported as UNKNOWN, and the key chain error itself is not
            // passed on.
            throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
        }
    }

    private boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    @Override
    public RefuelTicket getRefuelTicket(Long refuelTicketId, String accessToken) throws RepositoryError {
        try {
            // The ticket is passed through as the data source returns it, with no null check.
            return apiDataSource.getRefuelTicket(refuelTicketId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
