package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the forum thread screen, which this code does not hold.
 */
public class Act_ForumSingle extends Act_Placeholder {
    public Act_ForumSingle() {
        // Splash sets message_uuid for forum links; keep the two keys equal.
        super("message_uuid");
    }
}
