package garvidor.companyapp.training.Base_Partion.Quiz;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the quiz list screen, which this code does not hold.
 */
public class Act_QuizList extends AppCompatActivity {
}
