package com.brisalia.sharingofhappiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brisalia.sharingofhappiness.Activities.Act_Home;
import com.brisalia.sharingofhappiness.Activities.Act_Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private Act_Login openLogin() {
        return Robolectric.buildActivity(Act_Login.class).setup().get();
    }

    private void type(Act_Login login, String name, String mobile) {
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
    }

    @Test
    public void signUpThenLogInKeepTheUser() throws Exception {
        answers.put("signup", "{\"error\":false,\"message\":\"Signed up\",\"user\":{\"id\":\"5\",\"name\":\"Ravi\",\"mob_no\":\"9876\"}}");
        final Act_Login signup = openLogin();
        type(signup, "Ravi", "9876");
        signup.findViewById(R.id.btn_signup).performClick();
        waitUntil(signup::isFinishing);
        String body = request("apicall=signup").getBody().readUtf8();
        assertTrue(body.contains("name=\"name\"") && body.contains("Ravi") && body.contains("name=\"mob_no\""));
        assertEquals(Act_Home.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        SessionParam session = new SessionParam(context);
        assertEquals("5", session.user_id);
        assertEquals("Ravi", session.name);
        assertEquals("9876", session.mob_no);

        session.clearPreferences(context);
        answers.put("login", "{\"error\":true,\"code\":404,\"message\":\"No user with this mobile number\"}");
        final Act_Login login = openLogin();
        type(login, "", "1234");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "No user with this mobile number".equals(ShadowToast.getTextOfLatestToast()));

        answers.put("login", answers.get("signup"));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals("5", new SessionParam(context).user_id);
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        Act_Login login = openLogin();
        login.findViewById(R.id.btn_login).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.et_mobile)).getError());
        type(login, "", "9876");
        login.findViewById(R.id.btn_signup).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.et_name)).getError());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aStoredSessionGoesStraightHome() throws Exception {
        signIn();
        Act_Login login = openLogin();
        assertTrue(login.isFinishing());
        assertNull(login.findViewById(R.id.et_mobile));
        assertEquals(Act_Home.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
