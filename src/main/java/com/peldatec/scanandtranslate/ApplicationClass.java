package com.peldatec.scanandtranslate;

import app.analytics.AnalyticsLogger;
import app.billing.error.NetworkMonitor;
import app.speech.TextSpeaker;
import billing.BillingRepository;
import dagger.hilt.android.HiltAndroidApp;
import dao.FolderDao;
import dao.ImageDao;
import dao.TranslateInfoDao;

import javax.inject.Inject;

/**
 * The application. Its Hilt base builds the component and injects these singletons when the
 * process starts, so connectivity monitoring, the databases and the billing graph exist before the
 * first screen.
 */
@HiltAndroidApp
public class ApplicationClass extends Hilt_ApplicationClass {
  @Inject
  public NetworkMonitor networkMonitor;

  @Inject
  public TranslateInfoDao translateInfoDao;

  @Inject
  public ImageDao imageDao;

  @Inject
  public FolderDao folderDao;

  @Inject
  public BillingRepository billingRepository;

  @Inject
  public TextSpeaker textSpeaker;

  @Inject
  public AnalyticsLogger analyticsLogger;
}
