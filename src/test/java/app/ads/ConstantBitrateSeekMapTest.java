package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantBitrateSeekMapTest {
    @Test
    public void seekPointsAndTimesFollowTheBitrateInWholeFrames() {
        FrameHeader header = new FrameHeader();
        header.bitrate = 128000;
        header.frameSize = 418;
        ConstantBitrateSeekMap map = new ConstantBitrateSeekMap(100 + 1_000_000L, 100, header);
        assertEquals(62_500_000L, map.getDurationUs());
        assertEquals(1_000_000L, map.getTimeUs(100 + 16_000));

        // One second is 16000 bytes, rounded down to 38 frames; the next frame is offered too.
        SeekPoints points = map.getSeekPoints(1_000_000L);
        assertEquals(100 + 15_884L, points.first.position);
        assertEquals(992_750L, points.first.timeUs);
        assertEquals(100 + 16_302L, points.second.position);
        assertEquals(1_018_875L, points.second.timeUs);

        // Past the end: the last whole frame, with no next frame before the data end.
        points = map.getSeekPoints(100_000_000L);
        assertEquals(100 + 999_582L, points.first.position);
        assertEquals(62_473_875L, points.first.timeUs);
        assertSame(points.first, points.second);
    }
}
