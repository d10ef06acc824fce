package webinar.single;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the webinar screen, which this code does not hold.
 */
public class WebinarSingleActivity extends Act_Placeholder {
    public WebinarSingleActivity() {
        super("product_uuid");
    }
}
