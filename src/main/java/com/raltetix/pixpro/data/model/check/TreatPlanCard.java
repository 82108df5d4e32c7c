/*
 * A treatment plan card: a message string and a list of TreatPlanCardPhoto items.
 */
package com.raltetix.pixpro.data.model.check;

import java.util.List;

public class TreatPlanCard {

    private String message;

    private List<TreatPlanCardPhoto> items;

    public String getMessage() {
        return message;
    }

    public List<TreatPlanCardPhoto> getItems() {
        return items;
    }
}
