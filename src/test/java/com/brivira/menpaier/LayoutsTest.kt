/*
 * Checks that every layout listed by two data-binding mappers inflates and leaves no generated
 * view reference null. layouts reads each mapper's private static INTERNAL_LAYOUT_ID_LOOKUP by
 * reflection and returns its keys as layout ids. The test inflates each id under the app theme
 * with a throwaway FrameLayout as parent. It gathers every failure into one message, so a single
 * run reports all broken layouts.
 */
package com.brivira.menpaier

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.lang.reflect.Modifier

/** Every data-bound layout of the two mappers inflates through DataBindingUtil and fills its binding. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LayoutsTest {
    /**
     * Only the SparseIntArray's keys are used, as layout resource ids, and its values are ignored;
     * Class.forName throws when a mapper class is absent.
     */
    private fun layouts(mapper: String): List<Int> {
        val lookup = Class.forName(mapper).getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        return (0 until lookup.size()).map { lookup.keyAt(it) }
    }

    @Test
    fun everyLayoutInflatesWithEveryViewFound() {
        Host.app()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain Activity is given AppTheme so that layouts using theme attributes can resolve
        // them.
        activity.setTheme(R.style.AppTheme)
        val ids = layouts("com.brivira.menpaier.DataBinderMapperImpl") + layouts("obtebex.library.picture.DataBinderMapperImpl")
        // The count is fixed at 76, so adding or removing a bound layout fails here until the
        // number is changed.
        assertEquals(76, ids.size)
        val missing = mutableListOf<String>()
        for (id in ids) {
            val name = activity.resources.getResourceEntryName(id)
            val binding = try {
                // With attachToRoot set to false, the FrameLayout only supplies layout params, and
                // the inflated view is not added to it.
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), id, FrameLayout(activity), false)
            } catch (e: Throwable) {
                missing += "$name: ${e.javaClass.simpleName} ${e.message}"
                continue
            }
            if (binding == null) { missing += "$name: no binding"; continue }
            var c: Class<*> = binding.javaClass
            // declaredFields excludes inherited fields, so the loop walks from the generated
            // binding class up to ViewDataBinding. It checks only non-static final fields of a
            // View type, which are the generated view references.
            while (c != ViewDataBinding::class.java) {
                for (f in c.declaredFields) {
                    if (Modifier.isStatic(f.modifiers) || !Modifier.isFinal(f.modifiers) || !View::class.java.isAssignableFrom(f.type)) continue
                    f.isAccessible = true
                    if (f.get(binding) == null) missing += "$name: ${c.simpleName}.${f.name}"
                }
                c = c.superclass
            }
        }
        assertTrue(missing.joinToString("\n"), missing.isEmpty())
    }
}
