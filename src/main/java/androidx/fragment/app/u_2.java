package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base under its short name; x() is its support fragment manager.
 */
public abstract class u_2 extends AppCompatActivity {

    public final FragmentManager x() {
        return getSupportFragmentManager();
    }
}
