/*
 * Checks the boundary probabilities of AnoNe.getVysledek: 100 must always give true, and 0 or any
 * negative value must always give false. Only the printing variant may write its draw, probability
 * and result to standard output.
 */
package cz.ixlavo.xkucf03.nahody;

import static cz.ixlavo.xkucf03.Pomocnik.vystup;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AnoNeTest {

    @Test
    void stoProcentJeVzdyAnoNulaAMeneNikdy() {
        // The result is drawn at random, so 1000 repetitions show that the outcome at these bounds
        // does not depend on the draw.
        for (int i = 0; i < 1000; i++) {
            assertTrue(AnoNe.getVysledek(100));
            assertFalse(AnoNe.getVysledek(0));
            assertFalse(AnoNe.getVysledek(-5));
            assertTrue(AnoNe.getVysledek(100, false));
            assertFalse(AnoNe.getVysledek(0, false));
        }
    }

    @Test
    void sVypisemUkazeLosAVysledek() {
        boolean[] vysledek = new boolean[1];
        String text = vystup(() -> vysledek[0] = AnoNe.getVysledek(100, true));
        assertTrue(vysledek[0]);
        assertTrue(text.contains("Náhodné číslo   je: "));
        assertTrue(text.contains("Pravděpodobnost je: 100.0%"));
        assertTrue(text.contains("Výsledek        je: true"));
        assertEquals("", vystup(() -> AnoNe.getVysledek(50, false)));
    }
}
