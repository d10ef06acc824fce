package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the channel screen, which this code does not hold.
 */
public class Act_ChannelSingle extends Act_Placeholder {
    public Act_ChannelSingle() {
        // Both singlechannel and channelSingle links put the id under uuid.
        super("uuid");
    }
}
