package org.drarator.admin.somayya.model;

import java.io.Serializable;

/**
 * Class ResultModel with methods to set/get details of result
 * Methods are: get/set result name
 * get/set result url
 * result url,candidate name,rank,batch,percentage
 */
public class ResultModel implements Serializable {
    /**
     * Rank, batch and percentage are plain strings, with no numeric parsing or range check. Each
     * constructor fills only some fields and leaves the rest null.
     */
    String resulturl,resultname,candidatename,rank,batch,percentage;

    /**
     * constructor to initialize result url,candidate name,rank,batch,percentage
     * @parameter result url
     * @parameter candidate name
     * @parameter candidate rank
     * @parameter batch
     * @parameter batch percentage
     * */
    public ResultModel( String resulturl,String candidatename,String rank,String batch,String percentage){
        // The URL comes first here, and resultname stays null.
        this.resulturl=resulturl;
        this.candidatename=candidatename;
        this.rank=rank;
        this.batch=batch;
        this.percentage=percentage;
    }

    /**
     * constructor to initialize result name and result url
     * @parameter result name
     * @parameter result url
     * */
    public ResultModel( String resultname,String resulturl){
        // The name comes before the URL, unlike the other two constructors. Candidate, rank, batch
        // and percentage stay null.
        this.resultname=resultname;
        this.resulturl=resulturl;
    }

    /**
     * methods to get candidate name
     * */
    public String getCandidatename() {
        return candidatename;
    }

    /**
     * methods to set candidate name
     * */
    public void setCandidatename(String candidatename) {
        this.candidatename = candidatename;
    }

    /**
     * methods to get candidate percentage
     * */
    public String getPercentage() {
        return percentage;
    }

    /**
     * methods to set candidate percentage
     * */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * methods to get candidate rank
     * */
    public String getRank() {
        return rank;
    }
    /**
     * methods to set candidate rank
     * */
    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * methods to get Candidate batch
     * */
    public String getBatch() {
        return batch;
    }

    /**
     * methods to set Candidate batch
     * */
    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * methods to get result name
     * */
    public String getResultname() {
        return resultname;
    }
    /**
     * methods to set Candidate result name
     * */
    public void setResultname(String resultname) {
        this.resultname = resultname;
    }

    /**
     * constructor to initialize resulturl
     * @parameter result url path
     * */
    public ResultModel( String resulturl){
        // Sets only resulturl. Every other field stays null until its setter is called.
        this.resulturl=resulturl;
    }
    /**
     * methods to get result url
     * */
    public String getResulturl() {
        return resulturl;
    }
    /**
     * methods to set result url
     * */
    public void setResulturl(String resulturl) {
        this.resulturl = resulturl;
    }
}
