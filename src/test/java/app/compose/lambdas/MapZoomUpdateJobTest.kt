package app.compose.lambdas

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map zoom job turns the zoom state into pixels, divides by 1.78, truncates and turns the result back into dp. */
class MapZoomUpdateJobTest {

    @Test
    fun zoomOutputIsScaledDown() {
        val zoom = mutableStateOf<Dp>(100.dp)
        val output = mutableStateOf<Dp>(0.dp)
        // 100 dp at density 2 is 200 px; 200 / 1.78 truncates to 112 px, which is 56 dp.
        MapZoomUpdateJob(Density(2f), zoom, output, null).invokeSuspend(Unit)
        assertEquals(56.dp, output.value)
    }
}
