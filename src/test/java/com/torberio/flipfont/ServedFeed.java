package com.torberio.flipfont;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.util.ResourceUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that need the feed: serves the stand-in feed and its image (stubs/feed) on
 * port 8000 of this machine, where the string setting recommend_url points, so the app loads it
 * at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedFeed {

	private static HttpServer server;

	@BeforeClass
	public static void serveFeed() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 8000), 0);
		server.createContext("/", exchange -> {
			byte[] body = Files.readAllBytes(Paths.get("stubs/feed", exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterClass
	public static void stopFeed() {
		server.stop(0);
	}

	@After
	public void stopImageLoader() {
		ImageLoader.getInstance().destroy();
	}

	/** Runs the main looper until done holds, for at most 5 s. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	/** Waits until the app has taken the feed. */
	protected static void awaitFeed() throws InterruptedException {
		await(() -> !FlipFontApplication.getInstance().getRecommendApps().isEmpty());
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static View find(Activity activity, String id) {
		return activity.findViewById(ResourceUtil.getId(activity, ResourceType.ID, id));
	}
}
