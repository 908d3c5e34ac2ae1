package webclient;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.jasper.servlet.JspServlet;

/**
 * The application in an embedded Tomcat on a free port, with stand-in data made here, the test
 * JSPs of src/test/webapp and a test servlet standing in for the login servlet.
 */
final class TestServer {

    /**
     * Non-null once start has run; it doubles as the started flag and is the root that write
     * resolves paths against.
     */
    static Path data;
    private static int port;

    static synchronized void start() throws Exception {
        if (data != null) return;
        // Test JSPs compile into a package of their own, so that the tag classes in org.apache.jsp
        // come from the class path and not from Jasper's work folder.
        System.setProperty("org.apache.jasper.Constants.JSP_PACKAGE_NAME", "testjsp");
        data = Files.createTempDirectory("stubs");
        // ZMailboxBean.dataDir reads this property on each call, so it must be set before any
        // request.
        System.setProperty("stubs.data", data.toString());
        // Requests go to localhost, so ZDomain.byVirtualHostname finds this file.
        write("domains/localhost.properties", "webClientMaxInputBufferLength=512\n");
        // ZMailboxBean.byId matches id=acct-1, and this zone is used to read appointment times
        // that have no Z.
        write("alice/account.properties", "id=acct-1\nprefTimeZoneId=America/New_York\nprefCalendarFirstDayOfWeek=1\nfreebusy=true\n");
        write("alice/Calendar/folder.properties", "id=10\nview=appointment\ncolor=purple\n");
        write("alice/Calendar/a.ics", event("Budget meeting", "20261210T150000", "20261210T160000"));
        // The trailing Z makes this time UTC, unlike the event above.
        write("alice/Calendar/b.ics", event("Late call", "20261211T033000Z", "20261211T043000Z"));
        write("alice/Briefcase/folder.properties", "id=16\nview=document\n");
        write("alice/Briefcase/plan.html", "<h1>Plan</h1>");
        write("alice/Briefcase/My notes.txt", "abc");
        write("alice/Empty/folder.properties", "id=17\nview=document\n");
        write("alice/Inbox/folder.properties", "id=2\nview=message\n");

        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
        // Port 0 lets the system pick a free port, which is read back after start.
        tomcat.setPort(0);
        // getConnector creates the HTTP connector on the port set above.
        tomcat.getConnector();
        // Like the README's start: no default web.xml, so no MIME mappings; JSPs for the test JSPs.
        tomcat.setAddDefaultWebXmlToWebapp(false);
        Context ctx = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        // With the default web.xml off, the JSP servlet has to be added and mapped here.
        Tomcat.addServlet(ctx, "jsp", new JspServlet());
        ctx.addServletMappingDecoded("*.jsp", "jsp");
        WebResourceRoot resources = new StandardRoot(ctx);
        // Post resources are looked up after the main webapp's, so src/test/webapp only adds files
        // the main tree lacks.
        resources.addPostResources(new DirResourceSet(resources, "/", new File("src/test/webapp").getAbsolutePath(), "/"));
        ctx.setResources(resources);
        Tomcat.addServlet(ctx, "login", new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException, IOException {
                // Passes target on as the postLoginUrl attribute before forwarding to the
                // post-login redirect.
                req.setAttribute("postLoginUrl", req.getParameter("target"));
                req.getRequestDispatcher("/h/postLoginRedirect").forward(req, resp);
            }
        });
        ctx.addServletMappingDecoded("/test/login", "login");
        tomcat.start();
        port = tomcat.getConnector().getLocalPort();
    }

    static String event(String summary, String start, String end) {
        return "BEGIN:VCALENDAR\nBEGIN:VEVENT\nSUMMARY:" + summary + "\nDTSTART:" + start + "\nDTEND:" + end + "\nEND:VEVENT\nEND:VCALENDAR\n";
    }

    static void write(String path, String text) throws IOException {
        Path file = data.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** GET with header name/value pairs. */
    static HttpResponse<String> get(String path, String... headers) throws Exception {
        start();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        // Headers come in name/value pairs; an odd count throws on the missing value.
        for (int i = 0; i < headers.length; i += 2) request.header(headers[i], headers[i + 1]);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
