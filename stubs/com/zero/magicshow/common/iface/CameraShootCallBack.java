// Stand-in for MagicShow's camera callback (not served).
package com.zero.magicshow.common.iface;

import com.zero.magicshow.common.entity.MagicShowResultEntity;

public interface CameraShootCallBack {
    void onCompentFinished(MagicShowResultEntity resultEntity);
}
