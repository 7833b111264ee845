/*
 * Gathers home page content in one object: notice lines, navigation links, floors of grouped
 * goods, banners and paging state. Each list stays null until set, and nothing here sorts or trims
 * them. The sample nav entries carry order_by values 1 to 4, but the list keeps whatever order it
 * is given.
 */
package com.caltatro.tuanle.entity;

import java.util.List;

/**
 * 首页vo
 */

public class HomePageVO extends BaseVO {

    /**
     * notices : [{"id":1,"content":"公告1"},{"id":2,"content":"公告2"},{"id":3,"content":"公告3"},{"id":4,"content":"公告4"}]
     * nav : [{"id":1,"link":"https://www.baidu.com","order_by":1,"title":"导航栏1"},{"id":2,"link":"https://www.baidu.com","order_by":2,"title":"导航栏2"},{"id":3,"link":"https://www.baidu.com","order_by":3,"title":"导航栏3"},{"id":4,"link":"https://www.baidu.com","order_by":4,"title":"导航栏4"}]
     * floors : [{"id":1,"templateType":10,"floorName":"floor","id":1,"goods":[{"id":1,"goodImage":"/merchant/goods_img/a1808x23bc666d9e74b1e543c9f87c17b9354x.jpg","goodName":"goodName","second_class":"second_class","discount_money":"10","price":"20"}]}]
     * page : {"first":1,"last":1,"top":0,"prev":0,"next":175,"limit":5,"list":[],"total":872,"totalPages":175,"startRow":1,"endRow":1,"pageSize":5,"pageNum":1,"lastPage":175,"firstPage":1,"hasPreviousPage":false,"hasNextPage":true,"navigatePages":8,"navigatepageNums":[1,2,3,4,5,6,7,8]}
     */


    /**
     * first : 1
     * last : 1
     * top : 0
     * prev : 0
     * next : 175
     * limit : 5
     * list : []
     * total : 872
     * totalPages : 175
     * startRow : 1
     * endRow : 1
     * pageSize : 5
     * pageNum : 1
     * lastPage : 175
     * firstPage : 1
     * hasPreviousPage : false
     * hasNextPage : true
     * navigatePages : 8
     * navigatepageNums : [1,2,3,4,5,6,7,8]
     */
    List<NoticesVO> notices;

    /**
     * The fields are package-private, so classes in this package can reach them without the
     * getters.
     */
    List<NavVO> nav;
    List<FloorVO> floors;
    /**
     * banner has no entry in the sample payload above, so it can stay null while the other lists
     * are filled.
     */
    List<BannerVO> banner;
    /**
     * Paging state. In the sample, total 872 with pageSize 5 gives totalPages 175, because 174
     * full pages hold 870 items and the last page holds the remaining 2.
     */
    PageVO page;

    public List<NoticesVO> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticesVO> notices) {
        this.notices = notices;
    }

    public List<NavVO> getNav() {
        return nav;
    }

    public void setNav(List<NavVO> nav) {
        this.nav = nav;
    }

    public List<FloorVO> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorVO> floors) {
        this.floors = floors;
    }

    public List<BannerVO> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerVO> banner) {
        this.banner = banner;
    }

    public PageVO getPage() {
        return page;
    }

    public void setPage(PageVO page) {
        this.page = page;
    }
}
