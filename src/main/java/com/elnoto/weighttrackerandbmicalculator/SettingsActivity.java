package com.elnoto.weighttrackerandbmicalculator;

/**
 * The settings are the profile: measurement type and height, written by ProfileActivity.
 */
public class SettingsActivity extends ProfileActivity {
}
