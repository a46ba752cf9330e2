/*
 * Adapts a season ticket contract for a row in a contracts list. It exposes the parking name and
 * icon, a ticket title and description, the ticket timetable, door flags and the aperture view
 * model. Whether the contract can open now, checked against the LocalTimeDataSource on each call,
 * drives both the description text and the visibility of the open view. Localized strings come
 * from the Context, which getSeasonTicketName also uses so the season ticket label is not
 * repeated.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodForContractCellViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.TimeTableViewModel;
import com.belbetec.belbetec.util.StringUtils;

import java.util.Date;

public class SeasonTicketContractCellViewModel implements ContractCellViewModel {

    private final SeasonTicketParkingContract seasonTicketContract;
    private final Context context;
    private LocalTimeDataSource localTimeDataSource;
    private DateFormatColaborator dateFormatColaborator;
    private final ParkingContractDoorState parkingContractDoorState;
    private ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private ParkingViewModelCollaborator parkingViewModelCollaborator;

    public SeasonTicketContractCellViewModel(SeasonTicketParkingContract seasonTicketContract, ParkingContractDoorState parkingContractDoorState, Context context, LocalTimeDataSource localTimeDataSource, DateFormatColaborator dateFormatColaborator, ParkingOpeningTypeColaborator parkingOpeningTypeColaborator, ParkingViewModelCollaborator parkingViewModelCollaborator) {
        this.context = context;
        this.seasonTicketContract = seasonTicketContract;
        this.parkingContractDoorState = parkingContractDoorState;
        this.localTimeDataSource = localTimeDataSource;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }

    public String getParkingName() {
        return seasonTicketContract.getParking().getName();
    }

    /**
     * If the ticket name already contains the localized season-ticket label, ignoring case and
     * accents, it is returned as is. Otherwise it is placed into the label-with-name resource, so
     * the label appears once either way.
     */
    public String getSeasonTicketName() {
        if (StringUtils.containsIgnoreCaseAndAccents(seasonTicketContract.getSeasonTicket().getName(),
                context.getString(R.string.season_ticket_contract))) {
            return seasonTicketContract.getSeasonTicket().getName();
        } else {
            return context.getString(R.string.season_ticket_contract_with_name, seasonTicketContract.getSeasonTicket().getName());
        }
    }

    /**
     * When the contract cannot open now, the title is followed by " | " and the start-date phrase
     * in upper case. When it can open, only the title is shown.
     */
    public String getSeasonDescription() {
        if (!canOpenNow()) {
            return getSeasonTicketName().concat(" | ").concat(String.format(context.getString(R.string.start_date_at_no_punctuation), getStartDate()).toUpperCase());
        } else {
            return getSeasonTicketName();
        }
    }

    /**
     * Returns null when the contract has no start date, rather than a placeholder string.
     */
    private String getStartDate() {
        if (seasonTicketContract.getStartDate() != null) {
            return dateFormatColaborator.formatLongAbbreviated(seasonTicketContract.getStartDate());
        } else {
            return null;
        }
    }

    public boolean showDoorPath() {
        return seasonTicketContract.getParking().isAntipassbackActive();
    }

    public Boolean hasIntermediateDoors() {
        return seasonTicketContract.getIntermediateDoorList().size() > 0;
    }

    public ParkingContractDoorState getParkingContractDoorState() {
        return parkingContractDoorState;
    }

    /**
     * The open view appears only if the contract can open at this moment and the parking supports
     * Bluetooth aperture.
     */
    public boolean showOpenView() {
        return canOpenNow() && seasonTicketContract.getParking().hasBluetoothAperture();
    }

    /**
     * Current time from the local source is wrapped in a Date, so the answer can change between
     * calls as the clock moves.
     */
    public Boolean canOpenNow() {
        return seasonTicketContract.canOpenNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    /**
     * Despite its name this returns a string: the season ticket's own timetable, not the
     * parking's, formatted one line per interval by a fresh TimeTableViewModel.
     */
    public String getParkingTimeTableViewModel() {
        return new TimeTableViewModel(context, seasonTicketContract.getSeasonTicket().getTimeTableDetail()).getTimeTableFormattedOneLineForEachInterval();
    }

    public ApertureMethodForContractCellViewModel getApertureMethodForContractCellViewModel() {
        return new ApertureMethodForContractCellViewModel(seasonTicketContract, parkingOpeningTypeColaborator);
    }

    @Override
    public boolean isActiveNow() {
        return this.seasonTicketContract.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    public int getParkingIconResource() {
        return parkingViewModelCollaborator.getParkingIcon32ResourceId(seasonTicketContract.getParking());
    }
}
