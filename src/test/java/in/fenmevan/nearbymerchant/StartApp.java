package in.fenmevan.nearbymerchant;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command: the app from its manifest with the stub servers up; a screenshot and view dump of each
 * screen under target/screens; steps from standard input, one a line: click ID, type ID TEXT, back, shot.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        stubserver.StubServer.start();
        AppDriver app = new AppDriver();
        app.launch();
        System.out.println("screen " + app.shot());
        settle(app, 4000);
        System.out.println("screen " + app.shot());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] step = line.trim().split(" ", 3);
            try {
                switch (step[0]) {
                    case "click": app.click(step[1]); break;
                    case "type": app.type(step[1], step.length > 2 ? step[2] : ""); break;
                    case "back": app.back(); break;
                    case "shot": break;
                    default: continue;
                }
                settle(app, 2000);
                System.out.println(line + " -> screen " + app.shot());
            } catch (RuntimeException e) {
                System.out.println(line + " -> " + e);
            }
        }
    }

    /** Lets the app run for a while: its background work, timers and the activities it starts. */
    private static void settle(AppDriver app, long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        app.waitFor(() -> System.currentTimeMillis() > until);
    }
}
