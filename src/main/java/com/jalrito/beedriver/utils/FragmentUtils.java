/*
 * Swaps the fragment shown in a container view of an activity, tagging it with its class's
 * canonical name and optionally recording the swap on the back stack.
 */
package com.jalrito.beedriver.utils;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    private FragmentUtils() {
    }

    public static void replaceFragment(AppCompatActivity context, Fragment fragment, @IdRes int replace,
                                       boolean addStack) {

        // A null activity makes the whole call a silent no-op.
        if (context == null)
            return;
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();

        if (addStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getCanonicalName());
        }
        fragmentTransaction.replace(replace, fragment,
                fragment.getClass().getCanonicalName());
        // commit runs the transaction asynchronously, and committing after the activity has saved
        // its state throws IllegalStateException.
        fragmentTransaction.commit();
    }

}
