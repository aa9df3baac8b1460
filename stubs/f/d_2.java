package f;

import androidx.activity.ComponentActivity;

/** Stand-in for the AppCompat activity that the phone screens extend. */
public class d_2 extends ComponentActivity {
}
