/*
 * Finds every generated binding class by listing the class files of the databinding package on the
 * test classpath, then inflates each through its static inflate method into a fresh FrameLayout
 * using a real activity's inflater. Failures are collected instead of thrown, so one run reports
 * every broken layout with its innermost cause and first stack frame, and the test fails once at
 * the end with the whole list.
 */
package com.nortaro.coolring.layout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nortaro.coolring.AppTest;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertTrue;

/** Every ViewBinding class inflates its layout through its own inflate method and binds its views. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyBindingInflates() throws Exception {
        String pkg = "com.nortaro.coolring.databinding";
        // Turning the resource URL into a File only works while the compiled classes sit in a
        // directory on disk rather than inside a jar.
        File dir = new File(ClassLoader.getSystemResource(pkg.replace('.', '/')).toURI());
        TreeSet<String> names = new TreeSet<>();
        // Cutting six characters drops ".class", so "FooBinding.class" becomes "FooBinding"; the
        // TreeSet keeps the names sorted, so failures are listed alphabetically.
        for (String f : dir.list()) if (f.endsWith("Binding.class")) names.add(f.substring(0, f.length() - 6));
        // A floor on the count makes a wrong or empty directory fail here, instead of passing with
        // nothing inflated.
        assertTrue("bindings found: " + names.size(), names.size() > 200);
        // an activity's inflater, as the screens have: it also builds the <fragment> a layout hosts
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        LayoutInflater inflater = host.getLayoutInflater();
        androidx.fragment.app.FragmentManager fragments = host.getSupportFragmentManager();
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(pkg + "." + name);
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                Object binding;
                try {
                    Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // Bindings without the three-argument inflate are called through the
                    // two-argument form; if that is absent too, its NoSuchMethodException is not
                    // caught and errors the whole test.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                if (type.getMethod("getRoot").invoke(binding) == null) failed.add(name + ": no root");
                // a <fragment> a layout hosts leaves the host again, as when its screen closes (two screens' layouts may host one id)
                for (androidx.fragment.app.Fragment f : fragments.getFragments()) fragments.beginTransaction().remove(f).commitNowAllowingStateLoss();
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                failed.add(name + ": " + c + (c.getStackTrace().length > 0 ? " at " + c.getStackTrace()[0] : ""));
            }
        }
        assertTrue(failed.size() + " of " + names.size() + " fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
