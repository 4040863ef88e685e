/*
 * Starts one embedded Tomcat for the whole class, serving src/main/webapp at the root, then
 * requests the page with repeated item parameters and compares the whitespace-free contents of its
 * ul element with the expected list items.
 */
package iteration;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Serves the example page from embedded Tomcat and checks what the tag renders.
 */
public class IterationPageTest {

    private static Tomcat tomcat;

    @BeforeClass
    public static void start() throws Exception {
        tomcat = new Tomcat();
        tomcat.setBaseDir("target/tomcat");
        // Port 0 lets the OS choose a free port, so the real port is read back when each URL is
        // built.
        tomcat.setPort(0);
        // Creates the default connector before start so the server listens.
        tomcat.getConnector();
        tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        tomcat.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static String items(String query) throws Exception {
        URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/" + query);
        // The \A delimiter makes the whole response body a single token.
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            String page = s.hasNext() ? s.next() : "";
            // Adding 4 skips past "<ul>" itself; removing all whitespace makes the comparison
            // ignore the page's formatting.
            return page.substring(page.indexOf("<ul>") + 4, page.indexOf("</ul>")).replaceAll("\\s+", "");
        }
    }

    @Test
    public void rendersTheBodyOncePerElementInOrder() throws Exception {
        assertEquals("<li>PEARpear</li><li>FIGfig</li><li>PLUMplum</li>",
                items("?item=pear&item=fig&item=plum"));
    }

    @Test
    public void rendersNothingForAnEmptyCollection() throws Exception {
        // An empty query requests "/" with no item parameters.
        assertEquals("", items(""));
    }
}
