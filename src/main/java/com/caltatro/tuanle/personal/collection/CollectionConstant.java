package com.caltatro.tuanle.personal.collection;

/**
 * Operation codes are matched in the fragments' operationCollections switch, so values must stay
 * distinct.
 */
public interface CollectionConstant {

    //清空
    int COLLECTION_CLEAR = 0;
    //展开编辑
    int COLLECTION_EDIT = 1;
    //全选
    int COLLECTION_EDIT_ALL = 2;
    //全不选
    int COLLECTION_EDIT_UN_ALL = 3;
    //删除
    int COLLECTION_EDIT_DEL = 4;
    //完成
    int COLLECTION_COMPLETE = 5;

    //商品
    int GOODS_PAGE = 0;
    //门店
    int SHOP_PAGE = 1;
    //ipc
    int IPC_PAGE = 2;

    int TYPE_FOOT_PRINT = 1;
    int TYPE_SHARE = 2;
}
