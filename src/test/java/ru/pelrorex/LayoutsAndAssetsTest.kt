/*
 * Robolectric tests, run with HostTestRunner, that inflate generated view bindings against real
 * layouts and read a bundled asset through AssetHelper, checking attachment, nested bindings, the
 * missing-view error and caching.
 */
package ru.pelrorex

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.pelrorex.lokomotiv.R
import ru.pelrorex.modules.comments.databinding.ItemCommentBinding
import ru.pelrorex.modules.core.databinding.FragmentListPaddedBinding
import ru.pelrorex.modules.core.databinding.ViewRate2Binding
import ru.pelrorex.modules.match.legacy.util.AssetHelper

@RunWith(HostTestRunner::class)
class LayoutsAndAssetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)

    @Test
    fun commentItemBindsEveryViewWithTheRateControl() {
        val parent = FrameLayout(app)
        // Inflating with attachToParent false must leave the parent empty, while the second
        // inflate with true makes the binding root child 0.
        val detached = ItemCommentBinding.inflate(inflater, parent, false)
        assertEquals(0, parent.childCount)
        val binding = ItemCommentBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        // Binding the rate view's first child as ViewRate2Binding must yield the very view that
        // findViewById finds.
        assertSame(detached.rate.findViewById(R.id.rate_value), ViewRate2Binding.bind(detached.rate.getChildAt(0)).rateValue)
        assertEquals(R.id.parent_comment, binding.parentComment.root.id)
    }

    @Test
    fun paddedListBindsAndAMissingViewIsNamed() {
        FragmentListPaddedBinding.bind(inflater.inflate(R.layout.fragment_list_padded, null))
        // view_rate2 has no list view, so bind throws; runCatching keeps the exception, whose
        // message names the package-qualified id.
        val error = runCatching { FragmentListPaddedBinding.bind(inflater.inflate(R.layout.view_rate2, null)) }
        assertEquals("Missing required view with ID: ru.pelrorex.lokomotiv:id/list", error.exceptionOrNull()!!.message)
    }

    @Test
    fun nationalTeamsAreReadOnceFromAssets() {
        val helper = AssetHelper(app, Gson())
        assertArrayEquals(longArrayOf(1, 2, 3), helper.nationalTeams)
        // The same instance on every read shows the array is kept after the first load.
        assertSame(helper.nationalTeams, helper.nationalTeams)
    }
}
