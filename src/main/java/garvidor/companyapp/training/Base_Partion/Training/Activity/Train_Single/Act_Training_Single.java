package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the training screen, which this code does not hold.
 */
public class Act_Training_Single extends Act_Placeholder {
    public Act_Training_Single() {
        // Default extra for both comment and training links from Splash.
        super("product_uuid");
    }
}
