package com.welsarex.udbclient;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.welsarex.udbclient.documents.ApplicationFeature;
import com.welsarex.udbclient.documents.ApplicationFeatures;
import com.welsarex.udbclient.errors.ClientError;
import com.welsarex.udbclient.properties.NonconsumableStatus;
import com.welsarex.udbclient.properties.SubscriptionStatus;
import com.welsarex.udbclient.responders.AUDBCEventResponder;
import com.welsarex.udbclient.responders.AUDBCMainResponder;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.Date;

/**
 * AUDBClient is the main class for the AUDBClient class library. It serves as the entry point for its functionality
 * and forwards calls to the native (C++) library.
 */
public final class AUDBClient implements LifecycleObserver {
    // load the native library.
    static {
        // Loading the native library in the static initializer means it is loaded before any
        // native method below can be called. If the library is missing, the first use of this
        // class fails with UnsatisfiedLinkError.
        System.loadLibrary("AttributeUDBCStaticLibs");
    }

    //
    // static access
    //

    private static AUDBClient _instance = null;

    private static boolean _nativeInitialized = false;

    /**
     * Access the AUDBClient instance. Creates the instance if it does not exist yet.
     * @return an AUDBClient instance.
     */
    public static AUDBClient Instance() {
        // An instance created here never calls CppInit. The native library receives its context
        // when Init is called, whether or not an instance already exists.
        if(_instance == null) {
            _instance = new AUDBClient();
            // Registering with the process lifecycle is what makes OnActivityResume run each time
            // the app as a whole returns to the foreground.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(_instance);
        }
        return _instance;
    }

    //
    // public instance methods that call C++ data
    //

    /**
     * This is an enumeration for the types of purchases available on AUDBClient.
     */
    public enum PurchaseType {
        /**
         * Represent subscription based purchases.
         */
        Subscription,
        /**
         * Represents consumable purchases.
         */
        Consumable,
        /**
         * Represents non-consumable purchases.
         */
        NonConsumable
    }

    /**
     * Subtract an amount from the client's current balance.
     * @param amount an integer to subtract from the current balance of units.
     * @return the ClientError reported by the native library.
     */
    public ClientError Consume(int amount){
        // There is no range check on this side, so zero and negative amounts reach the native
        // library as given.
        return CppConsume(amount);
    }

    /**
     * Attempt to consume the client's bonus amount.
     * @return the ClientError reported by the native library.
     */
    public ClientError UseBonus() {
        return CppUseBonus();
    }

    /**
     * Request the application's subscriptions data.
     * @return the ClientError reported by the native library.
     */
    public ClientError FetchApplicationSubscriptions() {
        return CppGetAppSubs();
    }

    /**
     * Request the application's non-consumables data.
     * @return the ClientError reported by the native library.
     */
    public ClientError FetchApplicationNonconsumables() {
        return CppGetAppNoncons();
    }

    /**
     * Request the application's consumables data.
     * @return the ClientError reported by the native library.
     */
    public ClientError FetchApplicationConsumables() {
        return CppGetAppCons();
    }

    /**
     * Fetch the latest subscription status for a given product ID.
     * @param productId the product ID to fetch.
     * @return the ClientError reported by the native library.
     */
    public ClientError FetchSubscriptionInfo(String productId) { return CppGetSubsInfo(productId); }

    /**
     * Fetch the latest non-consumable status for a given product ID.
     * @param productId the product ID to fetch.
     * @return the ClientError reported by the native library.
     */
    public ClientError FetchNonconsumableInfo(String productId) { return CppGetNonconsInfo(productId); }

    //
    // public properties that call C++ data
    //

    /**
     * Flag (read-only property) indicating whether C++ library is ready.
     * @return a boolean that is true when the C++ library is ready, otherwise false.
     */
    public boolean GetLibraryIsReady() { return CppGetLibIsReady(); }

    /**
     * Read-only property for the current balance of the client object.
     * @return an Integer containing the current balance.
     */
    public int GetAmount(){ return CppGetAmount(); }

    /**
     * Read-only property for the client object's automatic update amount.
     * @return an Integer containing the automatic update amount.
     */
    public int GetAutoupdateAmount() { return CppGetAutoupdateAmount(); }

    /**
     * Read-only property for the current balance for the client object's bonus amount.
     * @return an Integer containing the current balance.
     */
    public int GetBonusAmount() { return CppGetBonusAmount(); }

    /**
     * Read-only property for the date and time when the client's automatic update balance was last reset.
     * @return a Date object containing the date and time when the client's automatic update balance was last
     * reset.
     */
    public Date GetAutoupdateResetDate() { return CppGetAutoupdateResetDate(); }

    /**
     * Read-only property for the amount of time until the client's automatic update balance will be reset.
     * @return a Double value containing the number of seconds left until the client's automatic update balance is
     * reset.
     */
    public Double GetSecsToAutoupdateReset() { return CppGetSecsToAutoupdateReset(); }

    /**
     * Read-only property for an indicator as to whether the client's automatic update balance is available.
     * @return a boolean with a value of true when the client's automatic update balance is available.
     */
    public boolean GetAutoupdateAvailable() { return CppGetAutoupdateAvailable(); }

    /**
     * Read-only property for an indicator as to whether the client's bonus amount is available to be used as units.
     * @return a boolean with a value of true when the client's bonus amount is available for use as units.
     */
    public boolean GetBonusAvailable() { return CppGetBonusAvailable(); }

    /**
     * Read-only property for the date and time when the client's bonus amount was last used.
     * @return a Date object containing the date and time when the client's bonus amount was last used.
     */
    public Date GetBonusUsedDate() { return CppGetBonusUsedDate(); }

    /**
     * Read-only property for an indicator as to whether the user is using paid amount as units.
     * @return a boolean for an indicator as to whether the user is using paid amount as units.
     */
    public boolean GetIsUsingPaidAmount() { return CppGetIsUsingPaidAmount(); }

    /**
     * Read-only property for an indicator as to whether the user is using free amount as units.
     * @return a boolean for an indicator as to whether the user is using free amount as units.
     */
    public boolean GetIsUsingFreeAmount() { return CppGetIsUsingFreeAmount(); }

    /**
     * Read-only property for the EULA URL for the client's application.
     * @return a Uri containing the EULA URL, or null if none is available or it could not be parsed.
     */
    public Uri GetEulaUrl() { return GetUri(CppGetEulaUrl()); }

    /**
     * Read-only property for the Privacy Statement URL for the client's application.
     * @return a Uri containing the Privacy Statement URL, or null if none is available or it could not be parsed.
     */
    public Uri GetPrivacyStatementUrl() { return GetUri(CppGetPrivacyStatementUrl()); }

    //
    // public event methods that call C++ functionality
    //

    /**
     * This method is automatically called when the app resumes/activates.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void OnActivityResume() {
        // The annotation ties this method to ON_RESUME of the process lifecycle, and it only fires
        // because the instance was added as an observer when it was created.
        CppAppActive();
    }

    /**
     * Pass a purchase to the native library for processing.
     * @param purchaseType specifies the type of purchase.
     * @param signedData the signed purchase data.
     * @param signature the purchase signature.
     * @return the ClientError reported by the native library.
     */
    public ClientError ProcessPurchase(PurchaseType purchaseType, String signedData, String signature) {
        // The numeric codes passed on are fixed by this switch, not by enum order, so reordering
        // the constants keeps 1, 2 and 3. A null purchaseType makes the switch throw
        // NullPointerException, and 0 would only be sent for a constant with no case.
        long t = 0;
        switch(purchaseType) {
            case Subscription: t = 1; break;
            case Consumable: t = 2; break;
            case NonConsumable: t = 3; break;
        }
        return CppProcessPurchase(signedData, signature, t);
    }

    /**
     * Read the status of a subscription.
     * @param productId The product ID of the subscription.
     * @return the SubscriptionStatus reported by the native library.
     */
    public SubscriptionStatus GetSubscriptionStatus(String productId) {
        return CppGetSubsStatus(productId);
    }

    /**
     * Read the status of a non-consumable.
     * @param productId The product ID of the non-consumable.
     * @return the NonconsumableStatus reported by the native library.
     */
    public NonconsumableStatus GetNonconsumableStatus(String productId) {
        return CppGetNonconsStatus(productId);
    }

    /**
     * Pass the user's Google account to the native library.
     * @param userAccount a Google Account instance.
     */
    public static void UpdateAccount(GoogleSignInAccount userAccount) {
        // This method is static and does not need an instance, so it can be called before Init.
        CppUpdateAcc(userAccount);
    }

    //
    // static initializer
    //

    /**
     * Initialize the Client class library. Does nothing if the library was already initialized.
     * @param context a context passed to the native library.
     */
    public static void Init(Context context) {
        // The instance is built first, which starts the worker thread, so CppThreadRun is already
        // running when CppInit receives the context.
        if(_instance == null) {
            _instance = new AUDBClient();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(_instance);
        }
        if(!_nativeInitialized) {
            _nativeInitialized = true;
            CppInit(context);
        }
    }

    //
    // private constructor
    //

    /**
     * Creating a new instance of this class starts the native worker thread.
     */
    private AUDBClient() {
        // Worker is assigned by its field initializer before this constructor body runs, so it is
        // non-null here. The thread starts before the responder lists are assigned.
        Worker.start();

        MainResponders = new ArrayList<>();
        EventResponders = new ArrayList<>();
    }

    //
    // Worker
    //

    /**
     * Worker thread to run C++ code.
     */
    private Thread Worker = new Thread(new Runnable() {
        @Override
        public void run() {
            // The worker thread lives exactly as long as this native call, and it ends when
            // CppThreadRun returns.
            CppThreadRun();
        }
    });

    //
    // Responders
    //

    /**
     * Collection of registered main responders for the class library.
     */
    private ArrayList<AUDBCMainResponder> MainResponders;
    /**
     * Collection of registered event responders for the class library.
     */
    private ArrayList<AUDBCEventResponder> EventResponders;

    /**
     * Add a main responder for events triggered inside this class object and the class libraries.
     * @param responder an AUDBCMainResponder instance that will receive event callback
     *                  messages from this object. Ignored if null or already registered.
     */
    public void AddMainResponder(AUDBCMainResponder responder) {
        if(responder != null) {
            // indexOf compares with equals, so a responder that is equal to one already registered
            // is not added twice and receives each callback once.
            if(MainResponders.indexOf(responder) == -1) MainResponders.add(responder);
        }
    }

    /**
     * Remove one of the registered main responders for the class library.
     * @param responder An AUDBCMainResponder instance that is currently registered to receive
     *                  event callback methods from this object.
     */
    public void RemoveMainResponder(AUDBCMainResponder responder) {
        if(responder != null) {
            // The index only gates the removal. remove(responder) resolves to remove(Object) and
            // deletes the first element equal to the argument, whereas an int argument would
            // remove by position instead.
            Integer index = MainResponders.indexOf(responder);
            if(index >= 0 && index < MainResponders.size()) MainResponders.remove(responder);
        }
    }

    /**
     * Add an event responder for events triggered inside this class object and the class libraries.
     * @param responder an AUDBCEventResponder instance that will receive event callback
     *                  messages from this object. Ignored if null or already registered.
     */
    public void AddEventResponder(AUDBCEventResponder responder) {
        if(responder != null) {
            if(EventResponders.indexOf(responder) == -1) EventResponders.add(responder);
        }
    }

    /**
     * Remove one of the registered event responders for the class library.
     * @param responder An AUDBCEventResponder instance that is currently registered to receive
     *                  event callback methods from this object.
     */
    public void RemoveEventResponder(AUDBCEventResponder responder) {
        if(responder != null) {
            // This uses the same equals-based lookup as the main list, and an unregistered
            // responder leaves the list unchanged.
            Integer index = EventResponders.indexOf(responder);
            if(index >= 0 && index < EventResponders.size()) EventResponders.remove(responder);
        }
    }

    //
    // Native (C++) methods
    //

    private static native void CppInit(Object context);

    /**
     * These declarations are bound by name and signature to functions in the loaded library.
     * Renaming one or changing a parameter type makes that call throw UnsatisfiedLinkError.
     */
    private static native ClientError CppConsume(int value);
    private static native ClientError CppUseBonus();
    private static native ClientError CppGetAppSubs();
    private static native ClientError CppGetAppNoncons();
    private static native ClientError CppGetAppCons();
    private static native ClientError CppGetSubsInfo(String productId);
    private static native ClientError CppGetNonconsInfo(String productId);

    private static native boolean CppGetLibIsReady();
    private static native int CppGetAmount();
    private static native int CppGetAutoupdateAmount();
    private static native int CppGetBonusAmount();
    private static native Date CppGetAutoupdateResetDate();
    private static native Double CppGetSecsToAutoupdateReset();
    private static native boolean CppGetAutoupdateAvailable();
    private static native boolean CppGetBonusAvailable();
    private static native Date CppGetBonusUsedDate();
    private static native boolean CppGetIsUsingPaidAmount();
    private static native boolean CppGetIsUsingFreeAmount();
    private static native String CppGetEulaUrl();
    private static native String CppGetPrivacyStatementUrl();

    private static native void CppAppActive();
    /**
     * The purchase type crosses as the long code chosen in ProcessPurchase, not as the enum
     * itself.
     */
    private static native ClientError CppProcessPurchase(String signedData, String signature, long purchaseType);
    private static native SubscriptionStatus CppGetSubsStatus(String productId);
    private static native NonconsumableStatus CppGetNonconsStatus(String productId);
    /**
     * The account crosses as a plain Object, so the native side receives whatever
     * GoogleSignInAccount instance was given, null included.
     */
    private static native void CppUpdateAcc(Object userAccount);
    /**
     * This call occupies the worker thread for as long as the native side keeps it running.
     */
    private static native void CppThreadRun();

    //
    // Delegate methods that wrap around all responders
    //

    ///
    /// Main
    ///

    /**
     * Forwards the client-started notification to all main responders.
     */
    public void ClientStarted() {
        // Each forwarding method iterates the live ArrayList. Adding or removing responders from
        // inside a callback can throw ConcurrentModificationException, and callbacks run on
        // whichever thread calls these methods.
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientStarted();
        }
    }

    /**
     * Forwards the client-stopped notification to all main responders.
     */
    public void ClientStopped() {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientStopped();
        }
    }

    /**
     * Forwards the client-updated notification to all main responders.
     */
    public void ClientUpdated() {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientUpdated();
        }
    }

    /**
     * Forwards an error encountered by the client to all main responders.
     */
    public void ClientEncounteredError(ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientEncounteredError(error);
        }
    }

    /**
     * Forwards the result of fetching consumable info to all main responders.
     * @param productId The product ID that was being fetched for.
     * @param purchases An nullable Integer containing the number of purchases for the given product ID.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidFetchConsumableInfo(String productId, Integer purchases, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidFetchConsumableInfo(productId, purchases, error);
        }
    }

    /**
     * Forwards the result of FetchSubscriptionInfo to all main responders.
     * @param productId The product ID that was being fetched for.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidFetchSubscriptionInfo(String productId, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidFetchSubscriptionInfo(productId, error);
        }
    }

    /**
     * Forwards the result of FetchNonconsumableInfo to all main responders.
     * @param productId The product ID that was being fetched for.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidFetchNonconsumableInfo(String productId, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidFetchNonconsumableInfo(productId, error);
        }
    }

    /**
     * Parses the received consumables data and forwards it to all main responders.
     * @param featureData the raw consumables data to parse.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidReceiveAppConsumablesInfo(String featureData, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            // Parse runs once per responder, so each one gets its own parse result. With no
            // responders registered, featureData is never parsed.
            r.ClientDidReceiveAppConsumablesInfo(ApplicationFeatures.Parse(featureData, ApplicationFeature.SourceType.Consumable), error);
        }
    }

    /**
     * Parses the received subscriptions data and forwards it to all main responders.
     * @param featureData the raw subscriptions data to parse.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidReceiveAppSubscriptionsInfo(String featureData, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidReceiveAppSubscriptionsInfo(ApplicationFeatures.Parse(featureData, ApplicationFeature.SourceType.Subscription), error);
        }
    }

    /**
     * Parses the received non-consumables data and forwards it to all main responders.
     * @param featureData the raw non-consumables data to parse.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidReceiveAppNonconsumablesInfo(String featureData, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidReceiveAppNonconsumablesInfo(ApplicationFeatures.Parse(featureData, ApplicationFeature.SourceType.Nonconsumable), error);
        }
    }

    /**
     * Forwards the status for a given subscription to all main responders.
     * @param status a SubscriptionStatus instance.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidReceiveSubscriptionStatus(SubscriptionStatus status, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidReceiveSubscriptionStatus(status, error);
        }
    }

    /**
     * Forwards the status for a given non-consumable to all main responders.
     * @param status a NonconsumableStatus instance.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidReceiveNonconsumableStatus(NonconsumableStatus status, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidReceiveNonconsumableStatus(status, error);
        }
    }

    /**
     * Forwards the result of updating the user details to all main responders.
     * @param error An nullable error object describing any error that occurred.
     */
    public void ClientDidUpdateAPIUserDetails(ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidUpdateAPIUserDetails(error);
        }
    }

    /**
     * Forwards the result of a user email revalidation to all main responders.
     * @param revalidationTime A Date instance with the revalidation date and time.
     * @param error A nullable ClientError instance with details describing any error that occurred.
     */
    public void ClientDidCompleteAPIUserEmailRevalidation(Date revalidationTime, ClientError error) {
        for (AUDBCMainResponder r : this.MainResponders) {
            r.ClientDidCompleteAPIUserEmailRevalidation(revalidationTime, error);
        }
    }

    ///
    /// Events
    ///

    /**
     * Forwards the reset of the automatic update amount to all event responders.
     * @param automaticAmount the reset amount.
     */
    public void ClientDidResetAmount(int automaticAmount)
    {
        // Event callbacks go only to the event responder list and never reach main responders, and
        // the same rule applies in reverse.
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidResetAmount(automaticAmount);
        }
    }

    /**
     * Forwards a successful consumption to all event responders.
     * @param value the number of units consumed.
     */
    public void ClientDidConsumeAmount(int value)
    {
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidConsumeAmount(value);
        }
    }

    /**
     * Forwards a failed consumption to all event responders.
     * @param value the number of units requested.
     * @param error An ClientError describing why the operation didn't succeed.
     */
    public void ClientDidFailToConsumeAmount(int value, ClientError error)
    {
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidFailToConsumeAmount(value, error);
        }
    }

    /**
     * Forwards a successful use of the bonus amount to all event responders.
     * @param bonus the number of bonus units used.
     */
    public void ClientDidUseBonus(int bonus)
    {
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidUseBonus(bonus);
        }
    }

    /**
     * Forwards a failed use of the bonus amount to all event responders.
     * @param error the error object describing the problem.
     */
    public void ClientDidFailToUseBonus(ClientError error)
    {
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidFailToUseBonus(error);
        }
    }

    /**
     * Forwards a successfully added purchase to all event responders.
     * @param addedValue the number of units added by the purchase.
     */
    public void ClientDidAddPurchase(int addedValue)
    {
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidAddPurchase(addedValue);
        }
    }

    /**
     * Forwards a failed purchase to all event responders.
     * @param error ClientError instance describing the problem.
     */
    public void ClientDidFailToAddPurchase(ClientError error)
    {
        for (AUDBCEventResponder r : this.EventResponders) {
            r.ClientDidFailToAddPurchase(error);
        }
    }

    //
    // Private methods
    //

    private Uri GetUri(String data) {
        Uri x = null;
        if(data != null) {
            // A null string is filtered out before parsing, and any exception from parsing is
            // turned into null. Callers therefore see null for both a missing URL and an unusable
            // one.
            try { x = Uri.parse(data); } catch (Exception __ex) { x = null; }
        }
        return x;
    }
}
