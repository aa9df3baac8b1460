package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/** Stand-in for the AppCompat activity that the phone screens extend. */
public class AppCompatActivity extends ComponentActivity {
}
