package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the course screen, which this code does not hold.
 */
public class Act_Course_Single_New extends Act_Placeholder {
    public Act_Course_Single_New() {
        // Course links use Splash's default extra, so this key must match.
        super("product_uuid");
    }
}
