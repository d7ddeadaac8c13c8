/*
 * Drives the SDK singleton end to end under Robolectric: name sign-up and sign-in, session
 * restore, homes and rooms, access-point set-up, device control and hub pairing. Each API call is
 * an ApiObservable that run subscribes and polls until it yields a value, advancing the main
 * looper every 10 ms. Listener callbacks are recorded by method name into events, which await
 * polls the same way. The helpers chain in order: signIn registers and logs in, signInWithHome
 * adds a home when none is listed, and setUpByAccessPoint returns the new device's mac taken from
 * the callback.
 */
package com.solmeno.id3.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.solmeno.id3.sdk.data.Cmd;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.data.Room;
import com.solmeno.id3.sdk.data.User;
import com.solmeno.id3.sdk.service.ApiException;
import com.solmeno.id3.sdk.service.ApiObservable;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK as the app calls it, on the hosts that App.onCreate installs. */
@RunWith(RobolectricTestRunner.class)
public class ID3SdkTest {
    private final ID3Sdk sdk = ID3Sdk.getInstance();
    /**
     * Holds only the latest arguments of each listener method, keyed by its name; a repeated
     * callback overwrites the earlier one.
     */
    private final Map<String, List<Object>> events = Collections.synchronizedMap(new HashMap<>());

    @Before
    public void listen() {
        // A dynamic proxy implements every SDKListener method at once; each call records its
        // arguments and returns null.
        sdk.setSDKListener((SDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SDKListener.class}, (proxy, method, args) -> {
                    // A callback with no arguments arrives with args null and is stored as an
                    // empty list, so containsKey still marks it as received.
                    events.put(method.getName(), args == null ? Collections.emptyList() : Arrays.asList(args));
                    return null;
                }));
    }

    @Test
    public void signUpByNameThenSignInRefusesWrongPassword() throws Exception {
        String backupCode = (String) run(sdk.doRegistByName("alice", "secret1"));
        assertEquals(8, backupCode.length());
        // run returns the error object rather than throwing, so a refused call is checked by its
        // type.
        assertTrue(run(sdk.doRequestLogin("alice", "wrong")) instanceof ApiException);
        assertFalse(sdk.isLoginedIn());
        assertTrue(run(sdk.doRequestLogin("alice", "secret1")) instanceof User);
        assertTrue(sdk.isLoginedIn());
        // A taken name is refused even with a different password.
        assertTrue(run(sdk.doRegistByName("alice", "other12")) instanceof ApiException);
    }

    @Test
    public void initRestoresTheSessionAndLogoutEndsIt() throws Exception {
        signIn();
        // init runs after sign-in and must leave the user logged in.
        sdk.init(RuntimeEnvironment.getApplication());
        assertTrue(sdk.isLoginedIn());
        assertTrue(run(sdk.doRequestCheckToken()) instanceof User);
        // run turns a null success into Boolean.FALSE, so TRUE here means logout really answered
        // true.
        assertEquals(Boolean.TRUE, run(sdk.doRequestLogout("bob")));
        assertFalse(sdk.isLoginedIn());
    }

    @Test
    public void homesAndRoomsAreCached() throws Exception {
        String home = signInWithHome();
        // A room needs a zone code; the home's first zone is used.
        Room room = (Room) run(sdk.doRequestAddRoom("Living", "1", sdk.getZoneListInHome(home).get(0).getCode()));
        // Both overloads must already list the new room, the one without an argument included.
        assertEquals("Living", sdk.getRoomListInHome().get(0).getName());
        assertEquals(room.getCode(), sdk.getRoomListInHome(home).get(0).getCode());
    }

    @Test
    public void accessPointSetUpBindsTheDeviceAndControlComesBackAsState() throws Exception {
        String home = signInWithHome();
        String mac = setUpByAccessPoint("22000000");
        assertEquals(Boolean.TRUE, run(sdk.doRequestBindDeviceToHome(home, mac, "22000000")));
        assertNotNull(sdk.getDevice(mac));

        run(sdk.doRequestDeviceControl(mac, "22000000", Arrays.asList(Cmd.createCmd("targetPosition", 40))));
        // Control is answered asynchronously: up to 300 rounds, about 3 s, until currentPosition
        // reports 40. Comparing through Integer.valueOf keeps a null data from throwing and fails
        // for a non-Integer value such as 40.0.
        for (int i = 0; i < 300 && !Integer.valueOf(40).equals(sdk.getDevice(mac).getCmd("currentPosition").getData()); i++) {
            idle();
        }
        assertEquals(40, sdk.getDevice(mac).getCmd("currentPosition").getData());
        assertTrue(events.containsKey("didDeviceDataReceive"));
    }

    @Test
    public void radioDevicePairsToAHub() throws Exception {
        String home = signInWithHome();
        String hub = setUpByAccessPoint("02000001");
        run(sdk.doRequestBindDeviceToHome(home, hub, "02000001"));
        run(sdk.doRequestDeviceAddChild(hub, "02000001", "", "10000000", 1, 1));
        List<Object> pair = await("didDevicePair");
        assertEquals(Boolean.TRUE, pair.get(0));
        // The fifth argument of didDevicePair is the new child Device.
        Device child = (Device) pair.get(4);
        run(sdk.doRequestBindDeviceToHome(home, child.getMac(), child.getDeviceType()));
        // Once bound to the home, the child must resolve to the hub it was paired through.
        assertEquals(hub, sdk.getParentDeviceByChild(child.getMac()).getMac());
    }

    private void signIn() throws Exception {
        run(sdk.doRegistByName("bob", "secret1"));
        assertTrue(run(sdk.doRequestLogin("bob", "secret1")) instanceof User);
    }

    private String signInWithHome() throws Exception {
        signIn();
        run(sdk.getAreasWithDevices());
        // A home may already exist, so one is added only when the list is empty, which keeps the
        // helper repeatable.
        if (sdk.getHomeList().isEmpty()) {
            run(sdk.doRequestAddHome("Home", null, 1.0, 2.0));
        }
        return sdk.getCurrentHome().getCode();
    }

    private String setUpByAccessPoint(String deviceType) throws Exception {
        // Drops any earlier result so await waits for this set-up instead of returning a stale
        // one.
        events.remove("didDeviceApConfigResult");
        sdk.doRequestDeviceApConfig("HomeWifi", "password", deviceType);
        List<Object> result = await("didDeviceApConfigResult");
        assertEquals(Boolean.TRUE, result.get(0));
        // The third callback argument is the set-up device's mac.
        return (String) result.get(2);
    }

    private List<Object> await(String event) throws Exception {
        // Up to 500 rounds of a 10 ms sleep and a looper idle, about 5 s, before the assertion
        // below names the missing event.
        for (int i = 0; i < 500 && !events.containsKey(event); i++) {
            idle();
        }
        assertTrue("no " + event, events.containsKey(event));
        return events.get(event);
    }

    private static Object run(ApiObservable<?> observable) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // A null success is stored as Boolean.FALSE because null in the reference means no answer
        // yet; an error is stored as the exception object itself.
        observable.success(x -> result.set(x == null ? Boolean.FALSE : x)).error(result::set).subscribe();
        for (int i = 0; i < 500 && result.get() == null; i++) {
            idle();
        }
        // Still null after all rounds means the call never answered.
        return result.get();
    }

    private static void idle() throws InterruptedException {
        // The sleep lets work on other threads progress; idling the main looper then runs whatever
        // was posted to it.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
