/*
 * Yields the view itself and then, for a ViewGroup, all its descendants in childViews order.
 */
package app.views

import android.view.View
import android.view.ViewGroup

val View.viewTree: Sequence<View>
    get() = sequence{
        yield(this@viewTree)
        if (this@viewTree is ViewGroup){
            yieldAll(this@viewTree.childViews)
        }
    }
