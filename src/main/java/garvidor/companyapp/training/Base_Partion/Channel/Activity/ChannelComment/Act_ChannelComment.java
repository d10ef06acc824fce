package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the channel post's comments screen, which this code does not hold.
 */
public class Act_ChannelComment extends Act_Placeholder {
    public Act_ChannelComment() {
        // Must match the extra Splash sets for commentchannelpost links.
        super("messageTitle_uuid");
    }
}
