package com.belbetec.belbetec.presentation.modules.airports.viewmodels;

// SKELETON
public class AirportViewModel {
}
