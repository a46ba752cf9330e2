package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/**
 * A town with street parking (SER).
 */
public class SerTown implements Serializable {

    private Long idd;
    private String name;

    public SerTown(Long idd, String name) {
        this.idd = idd;
        this.name = name;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    /**
     * Towns that need special handling.
     */
    public static final class Towns {

        /**
         * Ids of the towns whose street parking is run by BSM; no id is known in this code base.
         */
        private static final Set<Long> BSM_TOWN_IDS = Collections.emptySet();

        private Towns() {
        }

        public static boolean isBsmTown(Long townIdd) {
            return townIdd != null && BSM_TOWN_IDS.contains(townIdd);
        }
    }
}
