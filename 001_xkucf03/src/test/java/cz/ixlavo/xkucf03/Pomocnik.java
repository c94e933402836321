package cz.ixlavo.xkucf03;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Společné pomůcky testů: přístup k polím formulářů, práce ve vlákně Swingu, klikání na tlačítka
 * podle jejich textu a zachycení výpisu na konzoli.
 */
public class Pomocnik {

    /** Hodnota (i soukromého) pole objektu, jak je pojmenoval NetBeans. */
    @SuppressWarnings("unchecked")
    public static <T> T pole(Object objekt, String nazev) {
        try {
            Field f = objekt.getClass().getDeclaredField(nazev);
            f.setAccessible(true);
            return (T) f.get(objekt);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Spustí kód ve vlákně Swingu a vrátí jeho výsledek. */
    public static <T> T naEDT(Callable<T> kod) {
        Object[] vysledek = new Object[1];
        Throwable[] chyba = new Throwable[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    vysledek[0] = kod.call();
                } catch (Throwable t) {
                    chyba[0] = t;
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (chyba[0] != null) throw new AssertionError(chyba[0]);
        @SuppressWarnings("unchecked") T t = (T) vysledek[0];
        return t;
    }

    public static void naEDT(Runnable kod) {
        naEDT(() -> {
            kod.run();
            return null;
        });
    }

    /** Vyplní textová pole formuláře: název pole, hodnota, název pole, hodnota... */
    public static void vypln(Object okno, String... poleAHodnoty) {
        naEDT(() -> {
            for (int i = 0; i < poleAHodnoty.length; i += 2) ((JTextComponent) pole(okno, poleAHodnoty[i])).setText(poleAHodnoty[i + 1]);
        });
    }

    /** Text popisku nebo textového pole formuláře. */
    public static String text(Object okno, String nazev) {
        Object c = pole(okno, nazev);
        return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
    }

    /** Texty viditelných tlačítek v okně, v pořadí komponent. */
    public static List<String> tlacitka(Container okno) {
        List<String> texty = new ArrayList<>();
        for (AbstractButton b : viditelnaTlacitka(okno)) texty.add(b.getText());
        return texty;
    }

    /** Klikne na viditelné tlačítko s daným textem. */
    public static void klikni(Container okno, String text) {
        naEDT(() -> {
            for (AbstractButton b : viditelnaTlacitka(okno)) {
                if (b.getText().equals(text)) {
                    b.doClick();
                    return;
                }
            }
            throw new AssertionError("Tlačítko \"" + text + "\" není vidět, jsou: " + tlacitka(okno));
        });
    }

    /** Klikne na tlačítko uložené v poli formuláře. */
    public static void klikniNa(Object okno, String pole) {
        AbstractButton b = pole(okno, pole);
        naEDT(() -> b.doClick());
    }

    /** Pošle komponentě událost myši, např. MouseEvent.MOUSE_CLICKED. */
    public static void mys(Component c, int udalost) {
        naEDT(() -> c.dispatchEvent(new MouseEvent(c, udalost, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    /** Viditelné okno dané třídy, nebo null. */
    public static <T extends Frame> T okno(Class<T> trida) {
        for (Frame f : Frame.getFrames()) {
            if (trida.isInstance(f) && f.isVisible()) return trida.cast(f);
        }
        return null;
    }

    /** Zachytí, co kód vypíše na standardní výstup. */
    public static String vystup(Runnable kod) {
        PrintStream puvodni = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            kod.run();
        } finally {
            System.setOut(puvodni);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private static List<AbstractButton> viditelnaTlacitka(Container c) {
        List<AbstractButton> seznam = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (!k.isVisible()) continue;
            if (k instanceof AbstractButton) seznam.add((AbstractButton) k);
            if (k instanceof Container) seznam.addAll(viditelnaTlacitka((Container) k));
        }
        return seznam;
    }
}
