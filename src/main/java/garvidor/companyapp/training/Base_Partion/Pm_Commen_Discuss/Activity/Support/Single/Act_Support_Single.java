package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the support question screen, which this code does not hold.
 */
public class Act_Support_Single extends Act_Placeholder {
    public Act_Support_Single() {
        // Splash sets question_uuid for singleQuestion links; keep the two keys equal.
        super("question_uuid");
    }
}
