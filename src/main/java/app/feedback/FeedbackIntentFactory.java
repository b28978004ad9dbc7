/*
 * Builds Android intents that open a chooser for sending a bug report or a suggestion by email to
 * the support address held in string resources. Each public method loads a subject and a prompt
 * from resources and passes them to buildEmailIntent. That method writes a message body made of
 * the prompt, a separator and device details. The result is then wrapped in a chooser that has its
 * own title.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.peldatec.scanandtranslate.R;

import app.common.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackIntentFactory {
   private final Context context;

   public FeedbackIntentFactory(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   /**
    * The SEND intent carries the recipient, subject and body. The SENDTO selector with a bare
    * mailto: URI limits the apps that can resolve it to those that handle email, while the extras
    * still come from the SEND intent.
    */
   private final Intent buildEmailIntent(String subject, String description) {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.EMAIL", new String[]{this.getContext().getString(R.string.support_mail)});
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      // The body starts with the prompt and leaves blank lines for the user to type in. After a
      // separator line it repeats the subject and lists the device model, Android release, app
      // name and app version, each after its label from resources. trimIndent strips the shared
      // indentation and the blank first and last lines of the template.
      intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent("\n                " + description + "\n         \n         \n         \n         \n         \n             \n                `\n                ------------------------------------\n                " + subject + "\n                " + this.getContext().getString(R.string.model) + Build.MODEL + "\n                " + this.getContext().getString(R.string.system_version) + Build.VERSION.RELEASE + "\n                " + this.getContext().getString(R.string.application) + ContextHelper.getAppName(this.getContext()) + "\n                " + this.getContext().getString(R.string.version) + "4.9.41\n            "));
      Intent selector = new Intent("android.intent.action.SENDTO");
      selector.setData(Uri.parse("mailto:"));
      intent.setSelector(selector);
      return intent;
   }

   public final Intent createBugReportIntent() {
      String subject = this.context.getString(R.string.bug_report);
      Intrinsics.checkNotNullExpressionValue(subject, "context.getString(R.string.bug_report)");
      String description = this.context.getString(R.string.describe_your_problem);
      Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.string.describe_your_problem)");
      // Each kind of request has its own chooser title.
      Intent chooser = Intent.createChooser(this.buildEmailIntent(subject, description), this.context.getString(R.string.send_bug_chooser_title));
      Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(\n        g…_bug_chooser_title)\n    )");
      return chooser;
   }

   public final Intent createSuggestionIntent() {
      String subject = this.context.getString(R.string.suggestion);
      Intrinsics.checkNotNullExpressionValue(subject, "context.getString(R.string.suggestion)");
      String description = this.context.getString(R.string.specify_your_suggestion);
      Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri….specify_your_suggestion)");
      Intent chooser = Intent.createChooser(this.buildEmailIntent(subject, description), this.context.getString(R.string.send_suggestion_chooser_title));
      Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(\n        g…tion_chooser_title)\n    )");
      return chooser;
   }

   public final Context getContext() {
      return this.context;
   }
}
