/*
 * Holds one fine's file number, plate, issuing body, description, two dates and amount. Each is
 * set once in the constructor and read only through getters, with no checks or conversions on the
 * way in.
 */
package com.belbetec.belbetec.domain.entities.plusdriversubscription;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;

import java.io.Serializable;

/**
 * A traffic fine found for a subscribed number plate.
 */
public class PlusDriverFine implements Serializable {

    private String fileNumber;
    private String numberPlate;
    private String organism;
    private String description;
    /**
     * The date of the fine itself, separate from publicationDate below.
     */
    private ZonedDateTime date;
    private ZonedDateTime publicationDate;
    private Money price;

    /**
     * Four Strings come first and then two ZonedDateTime values side by side, so swapping the fine
     * date and the publication date, or any two Strings, compiles without error and stores wrong
     * data.
     */
    public PlusDriverFine(String fileNumber, String numberPlate, String organism,
                          String description, ZonedDateTime date, ZonedDateTime publicationDate,
                          Money price) {
        this.fileNumber = fileNumber;
        this.numberPlate = numberPlate;
        this.organism = organism;
        this.description = description;
        this.date = date;
        this.publicationDate = publicationDate;
        this.price = price;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getOrganism() {
        return organism;
    }

    public String getDescription() {
        return description;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public ZonedDateTime getPublicationDate() {
        return publicationDate;
    }

    public Money getPrice() {
        return price;
    }
}
