package e0.a_2;

import android.content.Context;

/** Stands for androidx.core's ContextCompat under the obfuscated name ColorDropdownAdapter calls: a(context, id) is getColor. */
public final class b_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
