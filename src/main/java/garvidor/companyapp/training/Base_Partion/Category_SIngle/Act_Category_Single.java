package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the category screen, which this code does not hold.
 */
public class Act_Category_Single extends Act_Placeholder {
    public Act_Category_Single() {
        // Must match the extra Splash sets for category links, product_uuid.
        super("product_uuid");
    }
}
