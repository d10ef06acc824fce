package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the discussion screen, which this code does not hold.
 */
public class Act_DiscussSingle extends Act_Placeholder {
    public Act_DiscussSingle() {
        // Splash sets message_uuid for discuss links; keep the two keys equal.
        super("message_uuid");
    }
}
