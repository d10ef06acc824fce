package garvidor.companyapp.training.Base_Partion.Quiz;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the quiz screen, which this code does not hold.
 */
public class Act_QuizSingle extends Act_Placeholder {
    public Act_QuizSingle() {
        // Global.goToQuizSingle puts an int under quiz_id; the title shows it as text.
        super("quiz_id");
    }
}
