/*
 * Checks that every navigation action the app fires resolves in the inflated nav_graph. Inflation
 * uses a NavigatorProvider with graph, fragment and dialog navigators, hosted by a bare
 * FragmentActivity; nothing is navigated for real. target() looks up the action from its source
 * and its destination from the current graph; resolve() then reads each passed argument through
 * the target's declared type and records the action's resource name in checkedActions. The last
 * step scans the source tree for R.id.action_ names, and each must have been recorded, so an
 * action added to the code without a resolve call here fails the test.
 */
package com.peldatec.scanandtranslate.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.peldatec.scanandtranslate.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The navigation graphs in res/xml hold every action the code navigates by: each action resolves
 * from the destination that fires it, the way NavController looks it up (the action on the
 * destination or an ancestor graph; the target among the children of the current graph or of an
 * ancestor), and the argument bundle the caller passes has the declared types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavGraphTest {

    /** Menu item ids named action_* (menu_photo_details), not navigation actions. */
    private static final Set<String> MENU_ITEM_IDS = new HashSet<>(Arrays.asList(
            "action_edit", "action_recognition", "action_rename", "action_share"));

    /** Source folders of the older versions (not built). */
    private static final List<String> OLD_DIRS = Arrays.asList(
            "com/peldatec/scanandtranslate/activities/", "com/peldatec/scanandtranslate/fragments/",
            "com/peldatec/scanandtranslate/adapters/", "com/peldatec/scanandtranslate/ui/camera/camera/",
            "com/peldatec/scanandtranslate/ui/camera/permissions/",
            "com/peldatec/scanandtranslate/ui/settings/settingslist/",
            "com/peldatec/scanandtranslate/ui/translate/ui/");

    /**
     * Filled by resolve() and compared against the scanned source names at the end of the test.
     */
    private FragmentActivity activity;
    private NavigatorProvider provider;
    private final Set<String> checkedActions = new HashSet<>();

    @Before
    public void setUp() {
        // The activity only lends a context, resources and a fragment manager to the navigators.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        provider = new NavigatorProvider();
        // The inflater asks the provider for a navigator for each kind of destination. A kind with
        // no navigator added would make inflation throw, so all three are registered before
        // inflate().
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, fragmentManager, android.R.id.content));
        provider.addNavigator(new DialogFragmentNavigator(activity, fragmentManager));
    }

    @Test
    public void everyActionTheCodeFiresResolvesFromItsDestination() throws IOException {
        // Inflated once; every resolve below walks this same tree.
        NavGraph main = inflate(R.xml.nav_graph);
        assertEquals(R.id.intro_fragment_id, main.getStartDestination());

        // IntroFragment
        resolve(main, R.id.intro_fragment_id, R.id.action_introFragment_to_main_nav_graph, null);
        // bundle() stores true with putBoolean, so the target must declare is_from_import with a
        // type that reads a boolean.
        resolve(main, R.id.intro_fragment_id, R.id.action_introFragment_to_ocr_nav_graph,
                bundle("is_from_import", true));
        resolve(main, R.id.intro_fragment_id, R.id.action_introFragment_to_translate_nav_graph,
                bundle("databaseId", 7L, "from_instant_app", true));
        // CameraFragment
        resolve(main, R.id.camera_fragment_id, R.id.action_cameraFragment_to_helpFragment,
                bundle("opened from", "camera"));
        // With null arguments only reachability is checked, but the action is still recorded as
        // checked.
        resolve(main, R.id.camera_fragment_id, R.id.action_cameraFragment_to_ocr_nav_graph, null);
        // OcrFragment
        resolve(main, R.id.ocr_fragment_id, R.id.action_ocrFragment_to_editFragment, null);
        resolve(main, R.id.ocr_fragment_id, R.id.action_ocrFragment_to_languagesFragment,
                bundle("opened_type_key", "output_opened_type", "opened_from", "from_ocr"));
        resolve(main, R.id.ocr_fragment_id, R.id.action_ocrFragment_to_translate_nav_graph,
                bundle("databaseId", 7L, "from_ocr", true, "pre_translated_text", "hola"));
        // TranslateFragment
        resolve(main, R.id.translate_fragment_id, R.id.action_translateFragment_to_languagesFragment,
                bundle("opened_type_key", "input_opened_type", "opened_from", "from_translate"));
        // histories and details
        resolve(main, R.id.translate_history_fragment_id,
                R.id.action_translateHistoryFragment_to_translateFragment, bundle("databaseId", 7L));
        resolve(main, R.id.ocr_history_fragment_id, R.id.action_ocrHistoryFragment_to_photoDetailsFragment,
                bundle("database_id", 7L, "name", "Scan", "is_folder", false));
        resolve(main, R.id.photo_details_fragment_id, R.id.action_photoDetailsFragment_to_editFragment, null);
        resolve(main, R.id.photo_details_fragment_id, R.id.action_photoDetailsFragment_to_ocr_nav_graph, null);
        // SettingsFragment
        resolve(main, R.id.settings_fragment_id, R.id.action_settingsListFragment_to_helpFragment,
                bundle("opened from", "settings"));
        resolve(main, R.id.settings_fragment_id, R.id.action_settingsListFragment_to_offlineTranslateFragment, null);
        resolve(main, R.id.settings_fragment_id, R.id.action_settingsListFragment_to_ccpaFragment, null);
        resolve(main, R.id.settings_fragment_id,
                R.id.action_settings_fragment_id_to_optionsBottomSheetFragment, null);
        // paywall
        resolve(main, R.id.subscription_banner_fragment_id,
                R.id.action_subscriptionBannerFragment_to_attemptsBottomSheet, null);
        // MainActivity's drawer and NavigationFragment's paywall: global, so from any screen
        int[] screens = {R.id.intro_fragment_id, R.id.camera_fragment_id, R.id.ocr_fragment_id,
                R.id.translate_fragment_id, R.id.languages_list_fragment_id, R.id.edit_fragment_id,
                R.id.translate_history_fragment_id, R.id.ocr_history_fragment_id,
                R.id.photo_details_fragment_id, R.id.settings_fragment_id, R.id.help_fragment_id,
                R.id.subscription_banner_fragment_id};
        // The global actions must resolve from every listed screen. This works for nested screens
        // because getAction climbs to ancestor graphs where global actions live.
        for (int screen : screens) {
            resolve(main, screen, R.id.action_camera_graph, null);
            resolve(main, screen, R.id.action_translate_history_graph, null);
            resolve(main, screen, R.id.action_ocr_history_graph, null);
            resolve(main, screen, R.id.action_settings_graph, null);
            resolve(main, screen, R.id.action_global_subscriptionBannerFragment,
                    bundle("openedType", "_spend_user", "HAS_REWARDED_VIDEO_BUTTON", false));
        }
        // the drawer sections start on the destinations MainActivity treats as top level
        int[][] sections = {{R.id.action_camera_graph, R.id.camera_fragment_id},
                {R.id.action_translate_history_graph, R.id.translate_history_fragment_id},
                {R.id.action_ocr_history_graph, R.id.ocr_history_fragment_id},
                {R.id.action_settings_graph, R.id.settings_fragment_id}};
        for (int[] section : sections) {
            // Each drawer action lands on a nested graph. For example, action_settings_graph must
            // give a graph whose start is settings_fragment_id.
            NavGraph graph = (NavGraph) target(main, R.id.camera_fragment_id, section[0]);
            assertEquals(section[1], graph.getStartDestination());
        }
        // both paywall screens sit in the graph that scopes their view model
        NavGraph banner = (NavGraph) find(main, R.id.subscription_banner_nav_graph);
        // The sheet's node is looked up from the paywall graph found by id anywhere in the tree.
        assertNotNull(banner.findNode(R.id.attemptsBottomSheetFragment));

        // every action id the current code names is among those checked above
        for (String name : actionIdsInCurrentCode()) {
            assertTrue(name + " is not checked", checkedActions.contains(name));
        }
    }

    private NavGraph inflate(int graphRes) {
        // A new inflater each call, sharing the provider's navigators.
        return new NavInflater(activity, provider).inflate(graphRes);
    }

    /** Fires actionId from sourceId the way NavController does and checks the passed arguments. */
    private void resolve(NavGraph root, int sourceId, int actionId, Bundle args) {
        // Resolves first and fails with the action's name if it is unreachable; argument checks
        // run only after that.
        NavDestination target = target(root, sourceId, actionId);
        if (args != null) {
            for (String key : args.keySet()) {
                // A key the caller passes that the target does not declare fails here.
                NavArgument argument = target.getArguments().get(key);
                assertNotNull(name(actionId) + ": target declares no argument " + key, argument);
                // The value is read through the declared NavType, so what bundle() stored must
                // match it. For example, databaseId 7L is put with putLong and read back as 7 by a
                // long type.
                Object value = argument.getType().get(args, key);
                // A null read passes only for a nullable argument.
                assertTrue(key + " may not be null", value != null || argument.isNullable());
            }
        }
        // Stored by entry name, the same form actionIdsInCurrentCode returns.
        checkedActions.add(name(actionId));
    }

    private NavDestination target(NavGraph root, int sourceId, int actionId) {
        // find searches nested graphs as well, so the source may sit at any depth.
        NavDestination source = find(root, sourceId);
        assertNotNull("no destination " + name(sourceId), source);
        // getAction checks the source's own actions first, then its parent graphs' actions.
        NavAction action = source.getAction(actionId);
        assertNotNull(name(actionId) + " not reachable from " + name(sourceId), action);
        int destinationId = action.getDestinationId();
        // Lookup starts from the source if it is itself a graph, otherwise from the graph that
        // holds it.
        NavGraph current = source instanceof NavGraph ? (NavGraph) source : source.getParent();
        // findNode searches children and ancestors' children, and the root is nobody's child. An
        // action that targets the root graph is therefore matched by id here.
        NavDestination target = destinationId == root.getId() ? root : current.findNode(destinationId);
        assertNotNull(name(actionId) + " from " + name(sourceId) + " targets no reachable destination", target);
        return target;
    }

    /** Finds a destination anywhere in the graph (nested graphs included). */
    private static NavDestination find(NavGraph graph, int id) {
        // Depth-first, returning the first match. The graph passed in counts as a match too.
        if (graph.getId() == id) {
            return graph;
        }
        // A NavGraph iterates over its direct children only, hence the recursion for nested
        // graphs.
        for (NavDestination child : graph) {
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof NavGraph) {
                NavDestination found = find((NavGraph) child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when absent; the callers assert on it.
        return null;
    }

    private String name(int id) {
        // Gives the entry name, for example action_camera_graph, which the source scan also
        // yields.
        return activity.getResources().getResourceEntryName(id);
    }

    /**
     * Takes alternating key and value pairs. A Long goes in as a long, a Boolean as a boolean, and
     * anything else is cast to String. For example, bundle("databaseId", 7L) holds one long. An
     * odd number of items throws on the missing value.
     */
    private static Bundle bundle(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, (String) value);
            }
        }
        return bundle;
    }

    /** R.id.action_* names in src/main/java outside the older versions' folders. */
    private static Set<String> actionIdsInCurrentCode() throws IOException {
        // Relative to the working directory, so the test must run from the module folder;
        // Files.walk throws if the path is missing.
        Path root = Paths.get("src/main/java");
        // For "R.id.action_camera_graph)" group 1 is action_camera_graph; \w stops at the first
        // non-word character.
        Pattern pattern = Pattern.compile("R\\.id\\.(action_\\w+)");
        Set<String> names = new HashSet<>();
        List<Path> files = new ArrayList<>();
        // The walk stream holds directory handles, so try-with-resources closes it before the
        // files are read.
        try (Stream<Path> walk = Files.walk(root)) {
            walk.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).forEach(files::add);
        }
        for (Path file : files) {
            // Backslashes become slashes so the OLD_DIRS prefixes also match Windows paths.
            String relative = root.relativize(file).toString().replace('\\', '/');
            if (OLD_DIRS.stream().anyMatch(relative::startsWith)) {
                continue;
            }
            // The whole file is matched as text, so names in comments count too.
            Matcher matcher = pattern.matcher(new String(Files.readAllBytes(file), "UTF-8"));
            while (matcher.find()) {
                if (!MENU_ITEM_IDS.contains(matcher.group(1))) {
                    names.add(matcher.group(1));
                }
            }
        }
        // A floor of more than 20 names keeps a wrong root or an empty scan from passing with
        // nothing to compare.
        assertTrue(names.size() > 20);
        return names;
    }
}
