/*
 * Declares the single read that returns every stored language row.
 */
package app.language;

import java.util.List;

public interface LanguageDao {
    List<LanguageInfoEntity> getAll();
}
