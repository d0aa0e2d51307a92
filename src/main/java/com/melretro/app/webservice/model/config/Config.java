package com.melretro.app.webservice.model.config;

/**
 * Stores the rating dialogue configuration.
 */
public class Config {

    private int ratingDialogue;

    public boolean showRatingDialogueConfig() {
        // Only the value 1 enables the dialogue; 0, absent or any other value disables it.
        return ratingDialogue == 1;
    }
}
