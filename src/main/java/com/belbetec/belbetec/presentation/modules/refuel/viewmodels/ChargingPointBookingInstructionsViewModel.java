package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

/**
 * How to use a booked charging point, and a piece of advice shown under it.
 */
public class ChargingPointBookingInstructionsViewModel {

    private final String instructions;
    private final String instructionsAdvice;

    public ChargingPointBookingInstructionsViewModel(String instructions, String instructionsAdvice) {
        this.instructions = instructions;
        this.instructionsAdvice = instructionsAdvice;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getInstructionsAdvice() {
        return instructionsAdvice;
    }
}
