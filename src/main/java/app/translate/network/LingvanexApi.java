package app.translate.network;

import bi.j_2;
import bi.o_2;
import bi.y_2;

import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model.LingvanexNetworkRequest;
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.model.LingvanexNetworkResponse;

import gg.d_2;

import java.util.Map;

/**
 * The declared result is Object. The response type appears only as the last parameter's type
 * argument.
 */
public interface LingvanexApi {
    @o_2
    public Object translate(
            @y_2 String oauth,
            @j_2 Map<String,String> headers,
            @bi.a_2 LingvanexNetworkRequest translationRequest,
            d_2<? super LingvanexNetworkResponse> continuation);
}
