/*
 * Describes the course-introduction payload as plain Gson-mapped beans. The outer class groups a
 * QQBean, a TeacherBean, a CourseIntroduceBean, a play count, one nested CourseBean, and a list of
 * the package's top-level CourseBean as recommendations. Gson fills every field by reflection from
 * the JSON, so the getters and setters play no part in parsing and only serve code that reads or
 * edits the result afterwards. No accessor copies or validates anything: each getter hands back
 * the stored reference, and each setter replaces it.
 */
package com.dalteren.school.model.bean.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field names, not accessor names, decide which JSON keys fill this bean, so renaming a field
 * changes what is parsed while renaming a getter does not. A key missing from the response leaves
 * a reference field null and a number field 0.
 */
public class CourseIntroBean {

  /**
   * Matched against the capitalized key QQ, since no SerializedName is given, so the field must
   * keep that exact spelling under the default naming policy.
   */
  private QQBean QQ;
  private TeacherBean teacher;
  private CourseIntroduceBean courseIntroduce;
  /**
   * Stays 0 when the key is absent, so a real count of 0 cannot be told apart from a missing one.
   */
  private int playsNumber;
  /**
   * The simple name CourseBean resolves to the nested class below, because a member type shadows a
   * type of the same name in the package; getCourse and setCourse therefore take the nested type.
   */
  private CourseBean course;
  // top-level CourseBean of this package, not the nested one
  private List<com.dalteren.school.model.bean.course.CourseBean> recommend;

  /**
   * Returns the stored list itself, so adding to or clearing it changes this bean; it is null when
   * the response has no recommend value.
   */
  public List<com.dalteren.school.model.bean.course.CourseBean> getRecommend() {
    return recommend;
  }

  public void setRecommend(List<com.dalteren.school.model.bean.course.CourseBean> recommend) {
    this.recommend = recommend;
  }


  public QQBean getQQ() {
    return QQ;
  }

  public void setQQ(QQBean QQ) {
    this.QQ = QQ;
  }

  public TeacherBean getTeacher() {
    return teacher;
  }

  public void setTeacher(TeacherBean teacher) {
    this.teacher = teacher;
  }

  public CourseIntroduceBean getCourseIntroduce() {
    return courseIntroduce;
  }

  public void setCourseIntroduce(CourseIntroduceBean courseIntroduce) {
    this.courseIntroduce = courseIntroduce;
  }

  public int getPlaysNumber() {
    return playsNumber;
  }

  public void setPlaysNumber(int playsNumber) {
    this.playsNumber = playsNumber;
  }

  public CourseBean getCourse() {
    return course;
  }

  public void setCourse(CourseBean course) {
    this.course = course;
  }


  /**
   * Holds the object found under the outer QQ key; id, qq, name and uid are filled by matching
   * field names.
   */
  public static class QQBean {

    private int id;
    private String qq;
    private String name;
    private int uid;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getQq() {
      return qq;
    }

    public void setQq(String qq) {
      this.qq = qq;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public int getUid() {
      return uid;
    }

    public void setUid(int uid) {
      this.uid = uid;
    }
  }

  /**
   * Several getters capitalize the second letter (getTIcon for tIcon, getTDescribe for tDescribe),
   * yet Gson still matches the keys tIcon, tCertificate, tDescribe and tTelnumber, because it
   * reads field names, not method names.
   */
  public static class TeacherBean {

    private int id;
    private String tname;
    private String tcardNumber;
    private String tcardFont;
    private String tcardBack;
    private int uid;
    private String tIcon;
    private String tCertificate;
    private String tDescribe;
    private String tTelnumber;
    private int orgId;
    private String orgName;
    private String status;
    private long createTime;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives. By default a string stays a
     * String, a number becomes a Double, an object becomes a map and null stays null, so callers
     * must check the type before casting.
     */
    private Object endTime;
    private String channelId;
    private String password;
    private String assistantChannel;
    private String assistantPassword;
    private int sort;
    /**
     * Parsed as a double here, while the nested CourseBean keeps its own grade as a String, so the
     * same key name yields different Java types in the two beans.
     */
    private double grade;

    private int count;
    private String answer;
    /**
     * Kept as text, so any arithmetic or comparison on the price needs an explicit parse first.
     */
    private String price;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getTname() {
      return tname;
    }

    public void setTname(String tname) {
      this.tname = tname;
    }

    public String getTcardNumber() {
      return tcardNumber;
    }

    public void setTcardNumber(String tcardNumber) {
      this.tcardNumber = tcardNumber;
    }

    public String getTcardFont() {
      return tcardFont;
    }

    public void setTcardFont(String tcardFont) {
      this.tcardFont = tcardFont;
    }

    public String getTcardBack() {
      return tcardBack;
    }

    public void setTcardBack(String tcardBack) {
      this.tcardBack = tcardBack;
    }

    public int getUid() {
      return uid;
    }

    public void setUid(int uid) {
      this.uid = uid;
    }

    public String getTIcon() {
      return tIcon;
    }

    public void setTIcon(String tIcon) {
      this.tIcon = tIcon;
    }

    public String getTCertificate() {
      return tCertificate;
    }

    public void setTCertificate(String tCertificate) {
      this.tCertificate = tCertificate;
    }

    public String getTDescribe() {
      return tDescribe;
    }

    public void setTDescribe(String tDescribe) {
      this.tDescribe = tDescribe;
    }

    public String getTTelnumber() {
      return tTelnumber;
    }

    public void setTTelnumber(String tTelnumber) {
      this.tTelnumber = tTelnumber;
    }

    public int getOrgId() {
      return orgId;
    }

    public void setOrgId(int orgId) {
      this.orgId = orgId;
    }

    public String getOrgName() {
      return orgName;
    }

    public void setOrgName(String orgName) {
      this.orgName = orgName;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public long getCreateTime() {
      return createTime;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public Object getEndTime() {
      return endTime;
    }

    public void setEndTime(Object endTime) {
      this.endTime = endTime;
    }

    public String getChannelId() {
      return channelId;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public String getPassword() {
      return password;
    }

    public void setPassword(String password) {
      this.password = password;
    }

    public String getAssistantChannel() {
      return assistantChannel;
    }

    public void setAssistantChannel(String assistantChannel) {
      this.assistantChannel = assistantChannel;
    }

    public String getAssistantPassword() {
      return assistantPassword;
    }

    public void setAssistantPassword(String assistantPassword) {
      this.assistantPassword = assistantPassword;
    }

    public int getSort() {
      return sort;
    }

    public void setSort(int sort) {
      this.sort = sort;
    }

    public double getGrade() {
      return grade;
    }

    public void setGrade(double grade) {
      this.grade = grade;
    }

    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public String getAnswer() {
      return answer;
    }

    public void setAnswer(String answer) {
      this.answer = answer;
    }

    public String getPrice() {
      return price;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    /**
     * Returns the Object-typed courseName declared at the end of the class; field order has no
     * effect on parsing.
     */
    public Object getCourseName() {
      return courseName;
    }

    public void setCourseName(Object courseName) {
      this.courseName = courseName;
    }

    private Object courseName;
  }

  /**
   * Keeps two separate detail texts, one for PC and one for mobile, and selects neither; whoever
   * displays it picks the field.
   */
  public static class CourseIntroduceBean {

    private int id;
    private int cid;
    private String detailsPc;
    private String detailsMobile;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public int getCid() {
      return cid;
    }

    public void setCid(int cid) {
      this.cid = cid;
    }

    public String getDetailsPc() {
      return detailsPc;
    }

    public void setDetailsPc(String detailsPc) {
      this.detailsPc = detailsPc;
    }

    public String getDetailsMobile() {
      return detailsMobile;
    }

    public void setDetailsMobile(String detailsMobile) {
      this.detailsMobile = detailsMobile;
    }
  }

  /**
   * This nested class is what forces the outer class to use a fully qualified name for the
   * top-level CourseBean. To Java the two types are unrelated, so a value of one cannot be
   * assigned to the other.
   */
  public static class CourseBean {

    private int count;
    private int id;
    private String name;
    /**
     * money and price are both kept as the text sent, so summing or comparing them needs a parse,
     * and a missing key gives null rather than zero.
     */
    private String money;
    private String price;
    private long addtime;
    private int brandId;
    /**
     * On reading, Gson fills this field from either the courseAddress key or the pic key; on
     * writing it emits only courseAddress.
     */
    @SerializedName(value = "courseAddress", alternate = {"pic"})
    private String courseAddress;
    /**
     * Like the other Object-typed fields below (classhour, renewPrice, ucoin, vip and others), its
     * Java type depends on the JSON value met. A numeric value arrives as a Double by default even
     * when it is whole, so 12 becomes 12.0.
     */
    private Object saleNum;
    private int courseSort;
    private String courseFlag;
    private int videoType;
    private int orgId;
    private Object classhour;
    private Object renewPrice;
    private String isRecommend;
    private Object preferentialType;
    private String freeVideo;
    private Object ucoin;
    private int uid;
    /**
     * Unlike the outer teacher field, this one is an untyped Object, so a JSON object here parses
     * into a generic map rather than a TeacherBean.
     */
    private Object teacher;
    private Object vip;
    private String grade;
    private Object gradeScore;
    private Object heat;
    private int qid;
    private Object preferentialTypeId;
    private int typeId;
    /**
     * buyStatus and collect hold text as sent, so any test on them is a string comparison: "1"
     * does not equal the number 1.
     */
    private String buyStatus;
    private String collect;
    private String addPerson;
    private Object orgName;
    private long updateTime;
    private Object brandName;
    private Object typeName;
    private Object buyCount;
    private String tname;
    /**
     * The JSON key read is exactly this field name, so renaming the field changes which key fills
     * it.
     */
    private String decriptionMobile;
    /**
     * Package-private rather than private, but Gson still includes it; getCourses returns this
     * same list instance.
     */
    List<CourseMealBean> courses;

    public String getDecriptionMobile() {
      return decriptionMobile;
    }

    public void setDecriptionMobile(String decriptionMobile) {
      this.decriptionMobile = decriptionMobile;
    }

    public List<CourseMealBean> getCourses() {
      return courses;
    }

    public void setCourses(List<CourseMealBean> courses) {
      this.courses = courses;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }


    public String getMoney() {
      return money;
    }

    public void setMoney(String money) {
      this.money = money;
    }

    public String getPrice() {
      return price;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public long getAddtime() {
      return addtime;
    }

    public void setAddtime(long addtime) {
      this.addtime = addtime;
    }

    public int getBrandId() {
      return brandId;
    }

    public void setBrandId(int brandId) {
      this.brandId = brandId;
    }

    /**
     * Returns whichever of courseAddress or pic the response supplied, or null if neither came.
     */
    public String getCourseAddress() {
      return courseAddress;
    }

    public void setCourseAddress(String courseAddress) {
      this.courseAddress = courseAddress;
    }

    public Object getSaleNum() {
      return saleNum;
    }

    public void setSaleNum(Object saleNum) {
      this.saleNum = saleNum;
    }

    public int getCourseSort() {
      return courseSort;
    }

    public void setCourseSort(int courseSort) {
      this.courseSort = courseSort;
    }

    public String getCourseFlag() {
      return courseFlag;
    }

    public void setCourseFlag(String courseFlag) {
      this.courseFlag = courseFlag;
    }

    public int getVideoType() {
      return videoType;
    }

    public void setVideoType(int videoType) {
      this.videoType = videoType;
    }

    public int getOrgId() {
      return orgId;
    }

    public void setOrgId(int orgId) {
      this.orgId = orgId;
    }

    public Object getClasshour() {
      return classhour;
    }

    public void setClasshour(Object classhour) {
      this.classhour = classhour;
    }

    public Object getRenewPrice() {
      return renewPrice;
    }

    public void setRenewPrice(Object renewPrice) {
      this.renewPrice = renewPrice;
    }

    public String getIsRecommend() {
      return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
      this.isRecommend = isRecommend;
    }

    public Object getPreferentialType() {
      return preferentialType;
    }

    public void setPreferentialType(Object preferentialType) {
      this.preferentialType = preferentialType;
    }

    public String getFreeVideo() {
      return freeVideo;
    }

    public void setFreeVideo(String freeVideo) {
      this.freeVideo = freeVideo;
    }

    public Object getUcoin() {
      return ucoin;
    }

    public void setUcoin(Object ucoin) {
      this.ucoin = ucoin;
    }

    public int getUid() {
      return uid;
    }

    public void setUid(int uid) {
      this.uid = uid;
    }

    public Object getTeacher() {
      return teacher;
    }

    public void setTeacher(Object teacher) {
      this.teacher = teacher;
    }

    public Object getVip() {
      return vip;
    }

    public void setVip(Object vip) {
      this.vip = vip;
    }

    public String getGrade() {
      return grade;
    }

    public void setGrade(String grade) {
      this.grade = grade;
    }

    public Object getGradeScore() {
      return gradeScore;
    }

    public void setGradeScore(Object gradeScore) {
      this.gradeScore = gradeScore;
    }

    /**
     * Defaults to 0 when the response omits count.
     */
    public int getCount() {
      return count;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public Object getHeat() {
      return heat;
    }

    public void setHeat(Object heat) {
      this.heat = heat;
    }

    public int getQid() {
      return qid;
    }

    public void setQid(int qid) {
      this.qid = qid;
    }

    public Object getPreferentialTypeId() {
      return preferentialTypeId;
    }

    public void setPreferentialTypeId(Object preferentialTypeId) {
      this.preferentialTypeId = preferentialTypeId;
    }

    public int getTypeId() {
      return typeId;
    }

    public void setTypeId(int typeId) {
      this.typeId = typeId;
    }

    public String getBuyStatus() {
      return buyStatus;
    }

    public void setBuyStatus(String buyStatus) {
      this.buyStatus = buyStatus;
    }

    public String getCollect() {
      return collect;
    }

    public void setCollect(String collect) {
      this.collect = collect;
    }

    public String getAddPerson() {
      return addPerson;
    }

    public void setAddPerson(String addPerson) {
      this.addPerson = addPerson;
    }

    public Object getOrgName() {
      return orgName;
    }

    public void setOrgName(Object orgName) {
      this.orgName = orgName;
    }

    public long getUpdateTime() {
      return updateTime;
    }

    public void setUpdateTime(long updateTime) {
      this.updateTime = updateTime;
    }

    /**
     * brandName, typeName and orgName are untyped here, so showing them needs a null check and
     * then toString or a cast.
     */
    public Object getBrandName() {
      return brandName;
    }

    public void setBrandName(Object brandName) {
      this.brandName = brandName;
    }

    public Object getTypeName() {
      return typeName;
    }

    public void setTypeName(Object typeName) {
      this.typeName = typeName;
    }

    public Object getBuyCount() {
      return buyCount;
    }

    public void setBuyCount(Object buyCount) {
      this.buyCount = buyCount;
    }

    /**
     * tname is a String, unlike the untyped teacher field above, so it can be read without a cast.
     */
    public String getTname() {
      return tname;
    }

    public void setTname(String tname) {
      this.tname = tname;
    }
  }

}
