/*
 * Tests the program's window by starting the JavaFX toolkit once and then building a fresh stage
 * for each test on the FX thread. inWindow passes each test body the stage and the children of the
 * centre VBox. In that box, index 6 is the button, 7 the message label and 8 the picture. A future
 * carries success or failure back to the JUnit thread. The tests cover the initial window, the
 * prompt when only a food is picked, all nine food and sport pairs, and the three background
 * colours in the first menu.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Opens the real window as the program does and drives it through its controls' own events. */
class SindanTest {
    /**
     * The body gets the stage and the centre box's children so it can reach controls by position,
     * and it may throw so that assertion failures reach the caller.
     */
    interface Body { void run(Stage stage, ObservableList<Node> box) throws Exception; }

    /**
     * Platform.startup may be called only once per JVM, so it runs once before all tests instead
     * of before each one.
     */
    @BeforeAll
    static void startToolkit() { Platform.startup(() -> {}); }

    /** Starts a new window on the JavaFX thread and runs the body there with the centre box's children. */
    private static void inWindow(Body body) throws Exception {
        // Completed on the FX thread, either normally or with whatever the body threw, so the test
        // thread can wait for the result.
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                Stage stage = new Stage();
                new sindan().start(stage);
                body.run(stage, ((VBox) ((BorderPane) stage.getScene().getRoot()).getCenter()).getChildren());
                done.complete(null);
            } catch (Throwable t) { done.completeExceptionally(t); }
        });
        // Waits at most 30 seconds, so a hung body ends as a TimeoutException instead of blocking
        // the run.
        try { done.get(30, TimeUnit.SECONDS); }
        catch (ExecutionException e) {
            // Assertion failures are Errors, so they are rethrown directly and reported as the
            // test's own failure.
            if (e.getCause() instanceof Error error) throw error;
            throw (Exception) e.getCause();
        }
    }

    /**
     * Matches on the label text among all nodes with the radio-button style class, and orElseThrow
     * fails the test if none matches.
     */
    private static RadioButton radio(Stage stage, String text) {
        return (RadioButton) stage.getScene().getRoot().lookupAll(".radio-button").stream()
                .filter(n -> ((RadioButton) n).getText().equals(text)).findFirst().orElseThrow();
    }

    private static String picture(ObservableList<Node> box) {
        String url = ((ImageView) box.get(8)).getImage().getUrl();
        // Keeps only the part after the last slash, so the check does not depend on where the
        // image was loaded from.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    void start() throws Exception {
        inWindow((stage, box) -> {
            assertEquals("動物診断メーカー", stage.getTitle());
            assertEquals(Color.FLORALWHITE, stage.getScene().getFill());
            assertEquals("", ((Label) box.get(7)).getText());
            assertEquals("doubutu.png", picture(box));
        });
    }

    @Test
    void diagnose() throws Exception {
        String[] foods = {"肉", "果物", "野菜"}, sports = {"陸上", "水泳", "ラグビー"};
        String[] animals = {"チーター", "犬", "ライオン", "サル", "ブタ", "象", "猫", "ナマケモノ", "ゴリラ"};
        String[] pictures = {"ti-ta-", "inu", "raion", "saru", "buta", "zou", "cat1", "namakemono", "gorira"};
        inWindow((stage, box) -> {
            ((TextField) stage.getScene().lookup(".text-field")).setText("タロウ");
            // With only a food chosen, the button should show the prompt and keep the default
            // picture.
            radio(stage, "肉").fire();
            ((Button) box.get(6)).fire();
            assertEquals("食べ物とスポーツを1つずつ選んでください", ((Label) box.get(7)).getText());
            assertEquals("doubutu.png", picture(box));
            for (int i = 0; i < animals.length; i++) {
                // i/3 picks the food and i%3 the sport, so the loop covers every pair. For
                // example, i=5 picks food 1 and sport 2 and expects animals[5] with pictures[5].
                radio(stage, foods[i / 3]).fire();
                radio(stage, sports[i % 3]).fire();
                ((Button) box.get(6)).fire();
                assertEquals("タロウは" + animals[i] + "っぽいです。", ((Label) box.get(7)).getText());
                assertEquals(pictures[i] + ".png", picture(box));
            }
        });
    }

    @Test
    void background() throws Exception {
        String[] items = {"青", "赤", "黄色"};
        Color[] fills = {Color.POWDERBLUE, Color.LIGHTCORAL, Color.LEMONCHIFFON};
        inWindow((stage, box) -> {
            MenuBar mb = (MenuBar) ((BorderPane) stage.getScene().getRoot()).getTop();
            for (int i = 0; i < items.length; i++) {
                String text = items[i];
                // Fires the first menu's item whose text matches, then checks that the scene fill
                // is the paired colour.
                mb.getMenus().get(0).getItems().stream().filter(m -> m.getText().equals(text))
                        .findFirst().orElseThrow().fire();
                assertEquals(fills[i], stage.getScene().getFill());
            }
        });
    }
}
