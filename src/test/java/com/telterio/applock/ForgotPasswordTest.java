/*
 * Tests the forgot-password screen against a real SMTP server, GreenMail, running locally on a
 * free port. System properties point the app's mail sender at that server. Each test presses send,
 * waits for the mail, reads the numeric code out of its body, and enters codes to check which ones
 * open the lock type chooser. The mail thread reports back through a toast, so the test polls the
 * main looper for it. syncClock aligns Robolectric's clock with wall time so that the five-minute
 * expiry can be measured.
 */
package com.telterio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.renbeza.loginscreen.LockOptionActivity;
import com.renbeza.security.R;
import com.telterio.settings.SavePasswordand_emailid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

/**
 * The reset code goes by mail (to a GreenMail server on 127.0.0.1) and the code
 * read out of that mail opens the lock type chooser; a wrong, expired or unsent code does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private Application app;
    private GreenMail greenMail;
    private int port;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Binding port 0 lets the system pick a free port. The socket is closed before GreenMail
        // binds to the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        // The sender account's password must match the mailsender.password property set just
        // below, or the app's login to the server fails.
        greenMail.setUser("app.sender@mail.example", "app.sender@mail.example", "sender-password");
        System.setProperty("mailsender.password", "sender-password");
        System.setProperty("mailsender.host", "127.0.0.1");
        System.setProperty("mailsender.port", String.valueOf(port));
        System.setProperty("mailsender.security", "none");
        // Recipient address that the screen shows and mails the code to.
        new SavePasswordand_emailid(app).saveEmail_id("owner@example.com");
        syncClock();
    }

    @After
    public void tearDown() {
        // The properties are cleared so that server settings for one test never reach another
        // test.
        greenMail.stop();
        System.clearProperty("mailsender.password");
        System.clearProperty("mailsender.host");
        System.clearProperty("mailsender.port");
        System.clearProperty("mailsender.security");
    }

    /** The send time comes from the wall clock, the timer's "now" from Robolectric's: align them. */
    private static void syncClock() {
        Time now = new Time();
        now.setToNow();
        // Example: if the wall clock is 90 s ahead of Robolectric's clock, the clock is advanced
        // by 90000 ms. Math.max keeps a negative gap from moving it back.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, System.currentTimeMillis() - now.toMillis(false))));
    }

    /**
     * The id names a wrapper view whose first child is the view that takes the click.
     */
    private static void tap(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
    }

    /** Runs the main looper until the mail thread has reported back. */
    private void awaitSendResult(ForgotPassword screen, String toast) throws InterruptedException {
        // Polls up to 500 × 20 ms, about 10 s, idling the main looper each time so the toast
        // posted by the mail thread gets shown.
        for (int i = 0; i < 500 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private String sendCodeAndReadMail(ForgotPassword screen) throws Exception {
        tap(screen.findViewById(R.id.sendcodebutton));
        assertTrue("mail arrived", greenMail.waitForIncomingEmail(20000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("owner@example.com", mail.getAllRecipients()[0].toString());
        // Takes the first standalone run of digits in the body as the code.
        Matcher code = Pattern.compile("\\b(\\d+)\\b").matcher(GreenMailUtil.getBody(mail));
        assertTrue(code.find());
        // The mail can arrive before the app learns the send succeeded, so the test also waits for
        // the success toast.
        awaitSendResult(screen, app.getString(R.string.Code_Send_Successfully));
        return code.group(1);
    }

    private void enter(ForgotPassword screen, String code) {
        ((EditText) screen.findViewById(R.id.inputresetcode)).setText(code);
        tap(screen.findViewById(R.id.enterbutton));
    }

    @Test
    public void codeFromTheMailOpensLockOptions() throws Exception {
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        assertEquals("owner@example.com", ((TextView) screen.findViewById(R.id.gmailidtext)).getText().toString());
        String code = sendCodeAndReadMail(screen);
        assertEquals(6, code.length());
        assertTrue(screen.findViewById(R.id.enterbutton).isEnabled());
        assertFalse(screen.findViewById(R.id.sendcodebutton).isEnabled());

        // Picks a six-digit code that surely differs from the one sent.
        enter(screen, "000000".equals(code) ? "111111" : "000000");
        assertEquals(app.getString(R.string.Enter_code_do_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        enter(screen, code);
        assertEquals(LockOptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Back leads to the app's lock screen (PIN here), not to the screen before.
        screen.onBackPressed();
        Intent lock = shadowOf(screen).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(app.getPackageName(), lock.getStringExtra("PAKAGENAME"));
    }

    @Test
    public void codeExpiresAfterFiveMinutes() throws Exception {
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        String code = sendCodeAndReadMail(screen);
        syncClock();
        // After the clocks are synced, 5 minutes 2 seconds of main-looper time passes the
        // five-minute expiry. The buttons flip, and the mailed code no longer works.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(2));
        assertFalse(screen.findViewById(R.id.enterbutton).isEnabled());
        assertTrue(screen.findViewById(R.id.sendcodebutton).isEnabled());
        enter(screen, code);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void failedSendSaysSoAndKeepsNoCode() throws Exception {
        // Stopping the server before the screen is built makes the send fail.
        greenMail.stop();
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        tap(screen.findViewById(R.id.sendcodebutton));
        awaitSendResult(screen, app.getString(R.string.Code_not_send));
        // "0" is what getCode returns here when no code was kept.
        assertEquals("0", screen.getCode(app));
        assertFalse(screen.findViewById(R.id.enterbutton).isEnabled());
        assertTrue(screen.findViewById(R.id.sendcodebutton).isEnabled());
        // The server is started again before tearDown stops it.
        greenMail.start();
    }
}
