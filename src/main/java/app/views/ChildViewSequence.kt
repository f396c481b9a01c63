/*
 * Yields every descendant of a ViewGroup depth-first, each child before its own children,
 * excluding the group itself.
 */
package app.views

import android.view.View
import android.view.ViewGroup

val ViewGroup.childViews: Sequence<View>
    get() = sequence{
        val count = childCount
        for (i in 0 until count){
            val child = getChildAt(i)
            yield(child)
            if (child is ViewGroup){
                yieldAll(child.childViews)
            }
        }
    }
