package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the messages screen, which this code does not hold.
 */
public class Act_Message extends AppCompatActivity {
}
